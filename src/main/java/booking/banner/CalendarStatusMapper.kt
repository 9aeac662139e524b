/*
 * Turns a selected date range and the calendar availability into the booking banner status and the
 * limits on which calendar days can be picked. createStatus asks the availability delegate for a
 * status and wraps it in a BookingStatus whose text uses the range's formatted dates.
 * limitAvailability rewrites the calendar days so days beyond the allowed stay are marked and lose
 * their price. The companion builds the nights banner text and copies calendar days into
 * AvailabilityDay. The only state is the injected language manager and delegate.
 */
package booking.banner

import android.content.Context
import app.calendar.AvailabilityDay
import availability.CalendarAvailability
import availability.ActivityAvailabilityDelegate
import availability.CalendarDay
import kotlinx.collections.immutable.toImmutableList
import language.LanguageManager
import model.DateRange
import model.PriceValue
import resources.R
import status.AvailabilityStatus
import utils.format
import utils.isTrue
import utils.replaceArg

/**
 * Maps selected calendar state to a booking status.
 */
class CalendarStatusMapper(
    private val languageManager: LanguageManager,
    private val activityAvailabilityDelegate: ActivityAvailabilityDelegate,
) {

    /**
     * Creates a [BookingStatus] for the given [DateRange] and [CalendarAvailability].
     *
     * Returns null when no dates are selected (open-ended).
     */
    fun createStatus(
        dateRange: DateRange,
        availability: CalendarAvailability,
    ): BookingStatus? {
        if (dateRange.isOpenEnded) return null

        val status = activityAvailabilityDelegate.resolveStatus(dateRange, availability)

        // The when lists every AvailabilityStatus with no else branch, so a new status value needs
        // a branch here. Each lambda reads the locale only when its text is requested.
        return when (status) {
            AvailabilityStatus.Instant -> BookingStatus.InstantBooking {
                it.getString(R.string.upsell_popover_confirmed_status_date_message)
                    .replaceArg("start_date", dateRange.formatStart(languageManager.locale()))
                    .replaceArg("end_date", dateRange.formatEnd(languageManager.locale()))
            }

            AvailabilityStatus.Provisional -> BookingStatus.Provisional {
                it.getString(R.string.upsell_popover_pending_status_date_message)
                    .replaceArg("start_date", dateRange.formatStart(languageManager.locale()))
                    .replaceArg("end_date", dateRange.formatEnd(languageManager.locale()))
            }

            AvailabilityStatus.Unavailable -> BookingStatus.Unavailable {
                it.getString(R.string.restrictions_invalid_dates_msg)
            }
        }
    }

    /**
     * Marks the days of [availability] that can't be chosen, based on
     * the [dateRange] and [maxDuration].
     */
    fun limitAvailability(
        availability: CalendarAvailability,
        dateRange: DateRange?,
        maxDuration: Int?,
    ): CalendarAvailability {
        if (dateRange == null) return availability
        // This guard protects the first() and last() calls below, which throw on an empty list.
        if (availability.days.isEmpty()) return availability

        // For a single date, only that day is marked Range on both sides, and every other day is
        // returned unchanged.
        if (dateRange.isSingleDate) {
            val selectedDays = availability.days.map { day ->
                if (day.date == dateRange.selectedDate) {
                    day.copy(
                        selectionStart = CalendarDay.Selection.Range,
                        selectionEnd = CalendarDay.Selection.Range,
                    )
                } else {
                    day
                }
            }
            return availability.copy(days = selectedDays)
        }

        // First day after the range end that is not available; without one, the day after the last
        // listed day is used.
        val firstUnavailable = availability.days
            .firstOrNull { it.date.isAfter(dateRange.endDate) && it.isAvailable.not() }
            ?.date
            ?: availability.days.last().date.plusDays(1)

        // With a maximum, endDate is the earlier of max and firstUnavailable.
        val endDate = if (maxDuration != null) {
            // Example: days run from Jan 1 to Jan 10, the range ends Jan 3, Jan 6 is unavailable
            // and maxDuration is 5. Then max is Jan 8, so endDate becomes the earlier Jan 6.
            val max = dateRange.endDate.plusDays(maxDuration.toLong())
            if (max.isBefore(firstUnavailable)) max else firstUnavailable
        } else {
            firstUnavailable
        }

        // The allowed window starts at the first listed day, not at the range start.
        val allowedDays = DateRange(availability.days.first().date, endDate).dayMap()

        val completeAvailability = availability.days.map {
            when {
                // Days whose date isn't a key of allowedDays have their price cleared and are
                // marked End on both sides.
                allowedDays.containsKey(it.date).isTrue().not() -> it.copy(
                    price = PriceValue(),
                    selectionStart = CalendarDay.Selection.End,
                    selectionEnd = CalendarDay.Selection.End
                )

                // The endDate day stays selectable as a Range boundary, but its price is cleared.
                allowedDays.containsKey(it.date).isTrue() && it.date == endDate -> it.copy(
                    price = PriceValue(),
                    selectionStart = CalendarDay.Selection.Range,
                    selectionEnd = CalendarDay.Selection.Range
                )

                else -> it
            }
        }
        return availability.copy(days = completeAvailability.toImmutableList())
    }

    /**
     * These helpers build banner text and convert days without needing a mapper instance.
     */
    companion object SelectionMessages {

        fun buildNightsMessage(
            context: Context,
            selectedRange: DateRange?,
            minDuration: Int?,
            maxDuration: Int?,
            includedNights: Int,
        ): String = when {
            // An open-ended range picks its message by which of min and max are set. An open-ended
            // range with neither set falls to the else branch and gets the selected-nights
            // message.
            selectedRange == null -> context.getString(R.string.no_nights_selected)
            selectedRange.isOpenEnded && minDuration != null && maxDuration == null -> {
                context.getString(R.string.min_nights_partner_cal_banner)
                    .format("min_nights" to minDuration.toString())
            }

            selectedRange.isOpenEnded && minDuration == null && maxDuration != null -> {
                context.getString(R.string.max_nights_partner_cal_banner)
                    .format("max_nights" to maxDuration.toString())
            }

            selectedRange.isOpenEnded && minDuration != null && maxDuration != null -> {
                context.getString(R.string.min_max_nights_partner_cal_banner)
                    .format("min_nights" to minDuration.toString())
                    .format("max_nights" to maxDuration.toString())
            }

            else -> {
                // Example: nightCount 5 with includedNights 2 fills number_of_nights with 5 and
                // included_nights with 2, and extra_nights comes from extraNights(2).
                val nights = selectedRange.nightCount
                val extraNights = selectedRange.extraNights(includedNights)
                context.getString(R.string.selected_nights_partner_cal_banner)
                    .format(
                        "number_of_nights" to nights.toString(),
                        "included_nights" to includedNights.toString(),
                        "extra_nights" to extraNights.toString(),
                    )
            }
        }


        /* -------------------------------------------------
   * Mapping helpers
   * ------------------------------------------------- */

        fun CalendarDay.toStayInfo(): AvailabilityDay =
            AvailabilityDay(
                date = date,
                isAvailable = isAvailable,
                price = price
            )
    }
}
