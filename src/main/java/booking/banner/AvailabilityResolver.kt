/*
 * Works out a booking's availability status, its extra-night text and its price total from a
 * selected date range and the calendar days. resolveStatus reads the selection markers of the
 * calendar days that fall inside the range. formatNightCount turns the range's extra nights into
 * text. buildSummary adds up the day prices inside the range and adds the activity total. A null
 * range counts as nothing selected, so the methods return null, an empty string or the plain
 * total.
 */
package booking.banner

import activities.ActivityItem
import availability.CalendarDay
import model.DateRange
import model.PriceValue
import status.AvailabilityStatus
import utils.PriceUtils

/**
 * Resolves availability status for a selected date range.
 */
class AvailabilityResolver {

    fun resolveStatus(
        dateRange: DateRange?,
        availability: List<CalendarDay>,
    ): AvailabilityStatus? {
        dateRange ?: return null
        if (availability.isEmpty()) return null

        val selectedDates =
            if (dateRange.isSingleDate) dateRange.dates + dateRange.dates.last()
            else dateRange.dates

        val availabilitySelections = availability
            .filter { selectedDates.contains(it.date) }
            .map { it.selection }

        // The status is only resolved once at least one selected day has a selection
        for (selection in availabilitySelections) {
            if (selection == null) continue
            // Any End marker among the selected days wins over everything else, and a Start marker
            // gives Provisional. The loop only makes sure at least one selection is non-null, so a
            // list of all-null selections falls through to null.
            if (availabilitySelections.contains(CalendarDay.Selection.End)) return AvailabilityStatus.Unavailable
            return when (availabilitySelections.contains(CalendarDay.Selection.Start)) {
                true -> AvailabilityStatus.Provisional
                false -> AvailabilityStatus.Instant
            }
        }

        return null
    }

    fun formatNightCount(dateRange: DateRange?, includedNights: Int): String {
        dateRange ?: return ""
        return dateRange.extraNights(includedNights).toString()
    }

    fun buildSummary(dateRange: DateRange?, activity: ActivityItem.BookingActivity): PriceValue {
        dateRange ?: return activity.total
        if (dateRange.isOpenEnded) return activity.total

        // With four dates and startIndex 1, indices 1 and 2 are kept. The last date is never
        // priced, and a date with no matching calendar day maps to null and is dropped before the
        // sum.
        val prices = dateRange.dates.filterIndexed { index, _ ->
            index >= activity.startIndex && index != dateRange.dates.lastIndex
        }.map { selectedDate ->
            activity.availability.days.firstOrNull { it.date == selectedDate }?.let {
                val useDiscount = it.isAvailable && it.price.isSet()
                PriceUtils.priceFor(useDiscount, it.price)
            }
        }

        return PriceUtils.orDefault(
            prices.filterNotNull().reduceOrNull { acc, h -> acc + h },
            PriceValue(currency = activity.total.currency)
        ) + activity.total
    }
}
