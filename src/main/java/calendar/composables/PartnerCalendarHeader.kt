/*
 * Builds a partner calendar header: one row holds the check-in and check-out values beside a close
 * button, and a nights banner sits below it. PartnerCalendarHeader passes the two date strings to
 * SelectedDates, which lays out two SelectedDate columns split by a vertical divider. It passes
 * the range and duration limits to IncludedAndExtraNightsBanner, which gets its text from
 * CalendarStatusMapper.SelectionMessages.buildNightsMessage using the current context. The header
 * keeps no state, and the close tap is forwarded straight to the caller's lambda.
 */
package calendar.composables

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import model.DateRange
import booking.banner.CalendarStatusMapper
import resources.DrawableIds
import resources.StringRes
import styles.styleForValue
import theme.AppColors
import theme.AppTypography

/**
 * Every shown value comes from the caller, so the caller's state drives recomposition;
 * includedNights and the limits are used only by the banner.
 */
@Composable
internal fun PartnerCalendarHeader(
    dateRange: DateRange?,
    checkIn: String?,
    checkOut: String?,
    minDuration: Int,
    maxDuration: Int?,
    includedNights: Int,
    onCloseButtonClicked: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // SelectedDates is a RowScope extension so its weight(1f) can take all the row width
            // the IconButton leaves free.
            SelectedDates(
                checkInDate = checkIn,
                checkOutDate = checkOut
            )
            IconButton(
                onClick = onCloseButtonClicked
            ) {
                Icon(
                    painter = painterResource(id = DrawableIds.cancel),
                    contentDescription = "Close button"
                )
            }
        }
        // The minimum is passed unfiltered; the banner drops a non-positive one.
        IncludedAndExtraNightsBanner(dateRange, minDuration, maxDuration, includedNights)
    }

}

@Composable
private fun RowScope.SelectedDates(
    checkInDate: String?,
    checkOutDate: String?
) {

    // height(IntrinsicSize.Max) fixes the row at its tallest child's height, so the divider spans
    // the date columns, less its 16.dp vertical padding.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .weight(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SelectedDate(
            label = stringResource(StringRes.check_in),
            value = checkInDate
        )
        VerticalDivider(
            modifier = Modifier
                .padding(vertical = 16.dp),
            thickness = 1.dp,
        )
        SelectedDate(
            label = stringResource(StringRes.check_out),
            value = checkOutDate
        )
    }
}

@Composable
private fun SelectedDate(
    label: String,
    value: String?
) {
    // Both texts use this caption style for the value; the label style comes from styleForValue,
    // which gets the value with the body style and this value style as its two choices.
    val valueStyle = AppTypography.caption.copy(
        color = AppColors.textPrimary
    )
    val labelStyle = styleForValue(
        value,
        AppTypography.body.copy(
            color = AppColors.textPrimary
        ),
        valueStyle
    )

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        Text(
            text = label,
            modifier = Modifier
                .animateContentSize(),
            style = labelStyle
        )
        // A null date is shown as an empty string, so the label column is still drawn.
        Text(
            text = value.orEmpty(),
            style = valueStyle
        )
    }
}

@Composable
private fun IncludedAndExtraNightsBanner(
    selectedRange: DateRange?,
    minDuration: Int,
    maxDuration: Int?,
    includedNights: Int
) {
    val context = LocalContext.current

    // Modifier order matters: the first padding insets the banner from the edges, the rounded
    // background is drawn inside that, and the last padding spaces the content within it. heightIn
    // keeps the banner at least 40.dp tall even for a short message.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .heightIn(min = 40.dp)
            .height(IntrinsicSize.Min)
            .fillMaxWidth()
            .background(AppColors.bannerBackground, RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {


        Icon(
            painter = painterResource(id = DrawableIds.ic_extranights),
            contentDescription = "Included Nights",
            tint = AppColors.onSurface
        )
        // For example, minDuration 0 reaches buildNightsMessage as null, while 3 is passed as 3.
        Text(
            text = CalendarStatusMapper.SelectionMessages.buildNightsMessage(
                context,
                selectedRange,
                // A non-positive minimum is passed on as null
                minDuration.takeIf { it > 0 },
                maxDuration,
                includedNights
            ),
            modifier = Modifier.padding(start = 8.dp),
            style = AppTypography.body.copy(
                color = AppColors.onSurface
            )
        )
    }
}
