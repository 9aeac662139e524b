/*
 * Renders a vertically scrolling, month-by-month date-range picker with Jetpack Compose. Calendar
 * rebuilds its list of CalendarMonth whenever any input changes. It provides the colors through a
 * composition local and stacks a fixed weekday header above a LazyColumn of months. Each month is
 * a title plus a Monday-first grid of day cells, and each cell turns its DayState into a
 * background, border, clip shape, text color, price and check badge. Day clicks go up through
 * onDayClick, which either extends the open selection or starts a new one and reports the result
 * through onRangeChanged. The grid only shows the new range once the caller passes it back as
 * selectedRange.
 */
package ui.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.calendar.AvailabilityDay
import calendar.CalendarDay
import calendar.CalendarDefaults
import calendar.CalendarDefaults.CalendarColors
import calendar.CalendarMonth
import app.calendar.DayState
import core.R
import extensions.capitalizeFirst
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import localization.LocalLocale
import model.DateRange
import app.ui.decor.Border
import app.ui.decor.clickableButton
import app.ui.decor.drawBorders
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle
import theme.AppColors
import theme.AppTypography

/**
 * Every composable below reads this local, so each must run inside the provider that Calendar sets
 * up. Read anywhere else, the default factory throws through error().
 */
private val LocalCalendarColors = compositionLocalOf<CalendarColors> {
    error("No colors provided for this calendar")
}

@Composable
fun Calendar(
    calendarRange: DateRange,
    selectedRange: DateRange?,
    includedNights: Int,
    minDuration: Int,
    maxDuration: Int,
    availability: ImmutableList<AvailabilityDay>,
    modifier: Modifier = Modifier,
    colors: CalendarColors = CalendarDefaults.colors(),
    onRangeChanged: (DateRange) -> Unit
) {
    // Starts empty, and LaunchedEffect runs only after composition, so the first frame shows just
    // the weekday header with no months.
    var months by remember { mutableStateOf<ImmutableList<CalendarMonth>>(persistentListOf()) }

    // Keyed on every argument of CalendarMonth.create. The months are rebuilt only when one of
    // these inputs changes, and recompositions with equal keys keep the previous list.
    LaunchedEffect(
        calendarRange,
        selectedRange,
        includedNights,
        minDuration,
        maxDuration,
        availability
    ) {
        // Writing the state makes the LazyColumn recompose with the new months.
        months = CalendarMonth.create(calendarRange, selectedRange, includedNights, minDuration, maxDuration, availability)
    }

    // Extends an open selection forward, otherwise starts a new single-day selection.
    val onDayClick: (LocalDate) -> Unit = { date: LocalDate ->
        if (selectedRange != null &&
            selectedRange.start != date &&
            !selectedRange.isComplete &&
            !date.isBefore(selectedRange.start)
        ) {
            // Reached only when a start exists, the range is still open, and the clicked day is
            // later than the start. For example, with the start on the 10th, minDuration 5 and a
            // click on the 12th, the range becomes the 10th to the 15th. A click on the 20th gives
            // the 10th to the 20th.
            val endDate = resolveEndDate(
                selectedStartDate = selectedRange.start,
                selectedEndDate = date,
                minDuration = minDuration
            )

            onRangeChanged(DateRange(start = selectedRange.start, end = endDate))
        } else {
            // Taken when nothing is selected, the range is already complete, or the click is on
            // the start day or earlier. The selection then resets to a one-day range on the
            // clicked day.
            onRangeChanged(DateRange(start = date, end = date))
        }
    }

    // Everything nested here, including the private helpers and modifier extensions, reads these
    // colors through LocalCalendarColors.
    CompositionLocalProvider(LocalCalendarColors provides colors) {
        Surface(
            modifier = modifier,
            color = colors.background
        ) {
            Column {
                // Placed outside the LazyColumn, so it stays in place while the months scroll
                // beneath it.
                CalendarWeekDays()
                LazyColumn {
                    // No key is given, so months are tracked by list position. hasAvailability is
                    // the same for every month: true as soon as any availability entry exists.
                    items(months) { month ->
                        CalendarMonthContent(
                            calendarMonth = month,
                            hasAvailability = availability.isNotEmpty(),
                            onDayClick = onDayClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws seven narrow weekday labels from Monday to Sunday. This order must match the Monday-first
 * columns in CalendarDaysSection. zIndex 1 and the shadow let the header draw over the list
 * scrolling below it.
 */
@Composable
private fun CalendarWeekDays() {
    val colors = LocalCalendarColors.current
    val locale = LocalLocale.current

    Surface(
        modifier = Modifier.zIndex(1f),
        color = colors.weekDaysBackground,
        contentColor = colors.weekDaysContent,
        shadowElevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index runs 0 to 6 while DayOfWeek.of accepts only 1 to 7, hence the +1.
            // DayOfWeek 1 is Monday.
            repeat(7) {
                val name = DayOfWeek.of(it + 1).getDisplayName(
                    TextStyle.NARROW,
                    locale
                ).capitalizeFirst()

                Text(
                    text = name,
                    modifier = Modifier.weight(weight = 1f),
                    style = AppTypography.weekDayLabel.copy(textAlign = TextAlign.Center)
                )
            }
        }
    }
}

/**
 * One month is its title row stacked on its day grid, both filling the full width.
 */
@Composable
private fun CalendarMonthContent(
    calendarMonth: CalendarMonth,
    hasAvailability: Boolean,
    onDayClick: (LocalDate) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        CalendarMonthAndYearSection(
            year = calendarMonth.year,
            month = calendarMonth.month
        )
        CalendarDaysSection(
            calendarMonth = calendarMonth,
            hasAvailability = hasAvailability,
            onDayClick = onDayClick
        )
    }
}

@Composable
private fun CalendarMonthAndYearSection(
    year: Int,
    month: Int,
) {
    val locale = LocalLocale.current
    // The month is 1-based, because Month.of takes 1 to 12 and throws for anything else. The title
    // reads as the localized full month name followed by the year.
    val formattedMonth = Month.of(month)
        .getDisplayName(
            TextStyle.FULL,
            locale
        )
        .capitalizeFirst()
    val colors = LocalCalendarColors.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colors.headerBackground)
    ) {
        Text(
            text = "$formattedMonth $year",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            style = AppTypography.body.copy(
                color = colors.headerText,
                fontWeight = FontWeight(400)
            )
        )
    }
}

@Composable
private fun CalendarDaysSection(
    calendarMonth: CalendarMonth,
    hasAvailability: Boolean,
    onDayClick: (LocalDate) -> Unit
) {
    val year = calendarMonth.year
    val month = calendarMonth.month
    // Assumes days[0] is the 1st of the month and the list runs in day order, because a cell maps
    // to days[cell - firstDayCell].
    val daysCount = calendarMonth.days.size
    // Cells are numbered from 1; the first day sits in the column of its weekday (Monday first).
    val firstDayCell = LocalDate.of(year, month, 1).dayOfWeek.value
    // endCell is exclusive. For a 31-day month starting on Wednesday, firstDayCell is 3, endCell
    // is 34 and weeksCount is (34 + 5) / 7 = 5.
    val endCell = firstDayCell + daysCount
    // (endCell + 5) / 7 rounds (endCell - 1) / 7 up, which gives the number of rows needed to
    // reach the last used cell, endCell - 1. A 28-day month starting Monday gives endCell 29 and
    // (29 + 5) / 7 = 4 rows. A 31-day month starting Sunday gives endCell 38 and 43 / 7 = 6 rows.
    val weeksCount = (endCell + 5) / 7
    val colors = LocalCalendarColors.current

    Column(
        modifier = Modifier
            .background(colors.daysBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        for (week in 0 until weeksCount) {
            Row {
                for (weekDay in 0 until 7) {
                    // Row-major numbering from 1. With week 1 and weekDay 2, cell is 10. If
                    // firstDayCell is 3, that cell shows days[7], the 8th.
                    val cell = week * 7 + weekDay + 1

                    Box(
                        modifier = Modifier.weight(weight = 1f),
                        contentAlignment = Alignment.Center
                    ) {
                        if (cell >= firstDayCell && cell < endCell) {
                            CalendarDayCell(
                                year = year,
                                month = month,
                                calendarDay = calendarMonth.days[cell - firstDayCell],
                                hasAvailability = hasAvailability,
                                onDayClick = onDayClick
                            )
                        } else {
                            // Fills the blank cells before the 1st and after the last day. The
                            // weighted Box around it still reserves the column's width, so the day
                            // columns stay aligned.
                            Spacer(modifier = Modifier.padding(8.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds one day: a 32dp strip with the range background, border, clip and day number, plus an
 * optional extra-night bar. Below that, only when any availability exists, come a price and/or a
 * check badge.
 */
@Composable
private fun CalendarDayCell(
    year: Int,
    month: Int,
    calendarDay: CalendarDay,
    hasAvailability: Boolean,
    onDayClick: (LocalDate) -> Unit
) {
    val colors = LocalCalendarColors.current
    val day = calendarDay.day
    val isAvailable = calendarDay.isAvailable
    val selectionType = calendarDay.selectionType
    val price = calendarDay.price
    // Compared with LocalDate.now() in the system default zone each time this cell composes.
    val isToday = LocalDate.of(year, month, day) == LocalDate.now()

    // A day in any selection or prediction state never gets the today highlight. The strip
    // background from applyBackgroundModifier shows instead.
    val dayBackground = when {
        selectionType != null -> Color.Unspecified
        isToday -> AppColors.highlight
        else -> Color.Unspecified
    }

    // An unavailable day always uses the disabled color, whatever its state. Among available days,
    // plain and valid predicted days use normal text, invalid selections use the invalid color,
    // and invalid predictions look disabled. States not listed, such as SELECTED_START and
    // SELECTED_END, take the selected color.
    val dayTextColor = if (!isAvailable) {
        colors.dayTextDisabled
    } else {
        when (selectionType) {
            null,
            DayState.DAY_PREDICTED_INCLUDED,
            DayState.DAY_PREDICTED_INCLUDED_END,
            DayState.DAY_PREDICTED_MIN_DURATION,
            DayState.DAY_PREDICTED_MIN_DURATION_END -> colors.dayText

            DayState.SELECTED_START_INVALID,
            DayState.SELECTED_INCLUDED_INVALID,
            DayState.SELECTED_END_INVALID,
            DayState.SELECTED_EXTRA_NIGHT_INVALID -> colors.dayTextInvalid

            DayState.DAY_PREDICTED_INCLUDED_INVALID,
            DayState.DAY_PREDICTED_INCLUDED_INVALID_END,
            DayState.DAY_PREDICTED_MIN_DURATION_INVALID,
            DayState.DAY_PREDICTED_MIN_DURATION_INVALID_END -> colors.dayTextDisabled

            else -> colors.dayTextSelected
        }
    }

    // Bold for today and for any non-null state, predicted ones included. Only plain days use the
    // regular body style.
    val dayTextStyle = when {
        isToday -> AppTypography.bodyStrong.copy(color = dayTextColor)
        selectionType != null -> AppTypography.bodyStrong.copy(color = dayTextColor)
        else -> AppTypography.body.copy(color = dayTextColor)
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Order matters here. Background and border draw before the clip, so they are not clipped.
        // The clip then bounds the click indication and the children to the same rounded ends.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .applyBackgroundModifier(selectionType = selectionType)
                .applyBorderModifier(selectionType = selectionType)
                .applyClipModifier(selectionType = selectionType)
                .clickableButton(
                    enabled = isAvailable && !isToday,
                    onClick = remember(onDayClick, year, month, day) {
                        {
                            onDayClick(LocalDate.of(year, month, day))
                        }
                    }
                )
        ) {
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.Center)
                    .background(
                        color = dayBackground,
                        shape = if (isToday) CircleShape else RoundedCornerShape(4.dp)
                    )
            ) {
                Text(
                    text = day.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = dayTextStyle
                )
            }

            // Extra-night days get a 4dp bar along the bottom of the strip. It uses the extraNight
            // color when valid and extraNightInvalid when not.
            if (selectionType == DayState.SELECTED_EXTRA_NIGHT || selectionType == DayState.SELECTED_EXTRA_NIGHT_INVALID) {
                val extraNightColor = if (selectionType == DayState.SELECTED_EXTRA_NIGHT) {
                    colors.extraNight
                } else {
                    colors.extraNightInvalid
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(color = extraNightColor)
                        .align(Alignment.BottomCenter)
                )
            }
        }

        // When the availability list is empty this whole row is skipped, so cells are shorter and
        // show neither price nor check.
        if (hasAvailability) {
            Box(
                modifier = Modifier.padding(top = 8.dp)
            ) {
                // Today never shows a price. Otherwise the price appears on plain days,
                // extra-night days and min-duration predictions. Start, included and
                // included-prediction days show the check instead. SELECTED_END and
                // SELECTED_END_INVALID show neither.
                val showPrice = if (isToday) {
                    false
                } else {
                    when (selectionType) {
                        null,
                        DayState.SELECTED_EXTRA_NIGHT_INVALID,
                        DayState.DAY_PREDICTED_MIN_DURATION_INVALID,
                        DayState.DAY_PREDICTED_MIN_DURATION_INVALID_END,
                        DayState.DAY_PREDICTED_MIN_DURATION,
                        DayState.DAY_PREDICTED_MIN_DURATION_END,
                        DayState.SELECTED_EXTRA_NIGHT -> true

                        else -> false
                    }
                }

                // Bold captions apply only to included and extra-night selections, whether valid
                // or invalid.
                val priceStyle = when (selectionType) {
                    DayState.SELECTED_INCLUDED_INVALID,
                    DayState.SELECTED_EXTRA_NIGHT_INVALID,
                    DayState.SELECTED_EXTRA_NIGHT,
                    DayState.SELECTED_INCLUDED -> AppTypography.captionStrong

                    else -> AppTypography.caption
                }

                // Invalid selection states take the invalid price color, valid selection states
                // take the selected color, and everything else, predictions included, takes the
                // plain price color.
                val priceColor = when (selectionType) {
                    DayState.SELECTED_START_INVALID,
                    DayState.SELECTED_INCLUDED_INVALID,
                    DayState.SELECTED_END_INVALID,
                    DayState.SELECTED_EXTRA_NIGHT_INVALID -> colors.priceTextInvalid

                    DayState.SELECTED_EXTRA_NIGHT,
                    DayState.SELECTED_INCLUDED,
                    DayState.SELECTED_START,
                    DayState.SELECTED_END -> colors.priceTextSelected

                    else -> colors.priceText
                }

                // Marks days inside the stay itself: the start, the included days and the included
                // predictions, valid or invalid. Extra nights, ends and min-duration predictions
                // get no check.
                val showCheck = when (selectionType) {
                    DayState.SELECTED_START_INVALID,
                    DayState.SELECTED_INCLUDED_INVALID,
                    DayState.DAY_PREDICTED_INCLUDED_INVALID,
                    DayState.DAY_PREDICTED_INCLUDED_INVALID_END,
                    DayState.DAY_PREDICTED_INCLUDED,
                    DayState.DAY_PREDICTED_INCLUDED_END,
                    DayState.SELECTED_INCLUDED,
                    DayState.SELECTED_START -> true

                    else -> false
                }

                // Unavailable days never show a price. A null price still adds an empty Text, so
                // the row keeps its place.
                if (isAvailable && showPrice) {
                    val locale = LocalLocale.current

                    Text(
                        text = price?.format(locale) ?: "",
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = priceStyle.copy(color = priceColor)
                    )
                }

                // Unlike the price, the check is not gated by isAvailable or isToday, so it
                // follows only the selection state.
                if (showCheck) {
                    val checkBackground = when (selectionType) {
                        DayState.SELECTED_START_INVALID,
                        DayState.SELECTED_INCLUDED_INVALID,
                        DayState.DAY_PREDICTED_INCLUDED_INVALID,
                        DayState.DAY_PREDICTED_INCLUDED_INVALID_END -> colors.checkBackgroundInvalid

                        else -> colors.checkBackground
                    }

                    val checkTint = when (selectionType) {
                        DayState.SELECTED_START_INVALID,
                        DayState.SELECTED_INCLUDED_INVALID,
                        DayState.DAY_PREDICTED_INCLUDED_INVALID,
                        DayState.DAY_PREDICTED_INCLUDED_INVALID_END -> colors.checkTintInvalid

                        else -> colors.checkTint
                    }

                    // A 14dp circle holding an 8dp icon. Both the circle and the tint switch to
                    // their invalid colors for the invalid start, included and included-prediction
                    // states.
                    Box(
                        modifier = Modifier
                            .size(14.dp)
                            .background(color = checkBackground, shape = CircleShape)
                            .align(Alignment.Center)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check_green),
                            contentDescription = "Checked",
                            modifier = Modifier
                                .size(8.dp)
                                .align(Alignment.Center),
                            tint = checkTint
                        )
                    }
                }
            }
        }
    }
}

/**
 * Rounds only the outer side of a range's first and last day, with a 20dp radius, so a run of
 * selected days reads as one pill. Every other day is a plain rectangle. Both the background and
 * the clip use this shape.
 */
private fun selectionShape(selectionType: DayState?): Shape = when (selectionType) {
    DayState.SELECTED_START_INVALID,
    DayState.SELECTED_START -> RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp)

    DayState.SELECTED_END_INVALID,
    DayState.SELECTED_END -> RoundedCornerShape(topEnd = 20.dp, bottomEnd = 20.dp)

    else -> RectangleShape
}

// Keeps the selected range at least minDuration days long.
private fun resolveEndDate(
    selectedStartDate: LocalDate,
    selectedEndDate: LocalDate,
    minDuration: Int?
): LocalDate {
    // The caller only passes an end later than the start. For example, with the start on the 10th
    // and minDuration 5, a click on the 12th gives the 15th, while a click on the 15th or later is
    // kept. A null minDuration, zero or a negative value leaves the clicked day unchanged.
    return if (minDuration != null && selectedStartDate.plusDays(minDuration.toLong())
            .isAfter(selectedEndDate)
    ) {
        selectedStartDate.plusDays(minDuration.toLong())
    } else {
        selectedEndDate
    }
}

@Composable
private fun Modifier.applyBackgroundModifier(
    selectionType: DayState?
): Modifier {
    val colors = LocalCalendarColors.current
    val shape = selectionShape(selectionType)

    // Plain days and every predicted state share the neutral day background, and predictions are
    // marked by their border instead. Invalid selections get the invalid background, and the
    // remaining selected states get the selected one.
    return when (selectionType) {
        null,
        DayState.DAY_PREDICTED_INCLUDED_INVALID,
        DayState.DAY_PREDICTED_INCLUDED_INVALID_END,
        DayState.DAY_PREDICTED_MIN_DURATION_INVALID,
        DayState.DAY_PREDICTED_MIN_DURATION_INVALID_END,
        DayState.DAY_PREDICTED_INCLUDED,
        DayState.DAY_PREDICTED_INCLUDED_END,
        DayState.DAY_PREDICTED_MIN_DURATION,
        DayState.DAY_PREDICTED_MIN_DURATION_END -> background(
            color = colors.dayBackground,
            shape = shape
        )

        DayState.SELECTED_START_INVALID,
        DayState.SELECTED_INCLUDED_INVALID,
        DayState.SELECTED_END_INVALID,
        DayState.SELECTED_EXTRA_NIGHT_INVALID -> background(
            color = colors.dayBackgroundInvalid,
            shape = shape
        )

        else -> background(
            color = colors.dayBackgroundSelected,
            shape = shape
        )
    }
}

@Composable
private fun Modifier.applyBorderModifier(
    selectionType: DayState?
): Modifier {
    val colors = LocalCalendarColors.current
    // Predicted days are outlined in the matching fill color: the selected fill for valid
    // predictions and the invalid fill for invalid ones. All other states get Color.Unspecified,
    // which is never drawn because the when below skips them.
    val color = when (selectionType) {
        DayState.DAY_PREDICTED_INCLUDED_INVALID,
        DayState.DAY_PREDICTED_INCLUDED_INVALID_END,
        DayState.DAY_PREDICTED_MIN_DURATION_INVALID,
        DayState.DAY_PREDICTED_MIN_DURATION_INVALID_END -> colors.dayBackgroundInvalid

        DayState.DAY_PREDICTED_INCLUDED,
        DayState.DAY_PREDICTED_INCLUDED_END,
        DayState.DAY_PREDICTED_MIN_DURATION,
        DayState.DAY_PREDICTED_MIN_DURATION_END -> colors.dayBackgroundSelected

        else -> Color.Unspecified
    }

    val visibleBorder = Border(strokeWidth = 1.dp, color = color)

    // Middle predicted days get top and bottom lines only, so adjacent cells join into one band.
    // The _END variants also close the right edge. No state draws a left edge, and non-predicted
    // states return the modifier unchanged.
    return when (selectionType) {
        DayState.DAY_PREDICTED_INCLUDED_INVALID,
        DayState.DAY_PREDICTED_MIN_DURATION_INVALID,
        DayState.DAY_PREDICTED_INCLUDED,
        DayState.DAY_PREDICTED_MIN_DURATION -> drawBorders(
            top = visibleBorder,
            bottom = visibleBorder
        )

        DayState.DAY_PREDICTED_INCLUDED_INVALID_END,
        DayState.DAY_PREDICTED_MIN_DURATION_INVALID_END,
        DayState.DAY_PREDICTED_INCLUDED_END,
        DayState.DAY_PREDICTED_MIN_DURATION_END -> drawBorders(
            top = visibleBorder,
            right = visibleBorder,
            bottom = visibleBorder
        )

        else -> this
    }
}

@Composable
private fun Modifier.applyClipModifier(
    selectionType: DayState?
): Modifier {
    // Uses the same shape as the background, so the click indication and the day content stay
    // inside the rounded ends of the start and end days.
    return clip(selectionShape(selectionType))
}
