package availability

import booking.banner.AvailabilityResolver
import model.DateRange
import status.AvailabilityStatus
import status.ResolvedStatus

/** How a stay of the calendar books, and whether it can be applied. */
class ActivityAvailabilityDelegate(private val availabilityResolver: AvailabilityResolver) {

    /** Unavailable when a night of the stay can't be booked or is not listed; else as its days' sides say. */
    fun resolveStatus(dateRange: DateRange, availability: CalendarAvailability): AvailabilityStatus {
        val nights = if (dateRange.isSingleDate) dateRange.dates else dateRange.dates.dropLast(1)
        if (nights.any { availability.getDailyAvailability(it)?.isAvailable != true }) return AvailabilityStatus.Unavailable
        return availabilityResolver.resolveStatus(dateRange, availability.days) ?: AvailabilityStatus.Unavailable
    }

    fun checkAvailability(dateRange: DateRange, availability: CalendarAvailability): ResolvedStatus =
        ResolvedStatus(resolveStatus(dateRange, availability), dateRange.isComplete)
}
