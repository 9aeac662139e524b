package availability

import availability.CalendarDay.Selection
import domain.AvailabilityDay.Status
import domain.ExperienceAvailability

/**
 * The calendar of an experience's availability: a day can be picked when it is available or on request; it
 * books at once ([Selection.Range]) when the beneficiary can book it and the experience books instantly, on
 * request ([Selection.Start]) when it must be confirmed, not at all ([Selection.End]) otherwise.
 */
fun ExperienceAvailability.toCalendarAvailability(): CalendarAvailability = CalendarAvailability(
    availabilities.map { day ->
        val side = when (day.selectableByBeneficiary) {
            Status.AVAILABLE -> if (instantBooking) Selection.Range else Selection.Start
            Status.ON_REQUEST -> Selection.Start
            else -> Selection.End
        }
        CalendarDay(
            date = day.date.date,
            isAvailable = day.status == Status.AVAILABLE || day.status == Status.ON_REQUEST,
            price = day.price,
            selectionStart = side,
            selectionEnd = side,
            productAvailability = day.restrictions?.let { ProductAvailability(it.minNights, it.maxNights) },
        )
    }
)
