package calendar

import app.calendar.AvailabilityDay
import app.calendar.DayState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import model.DateRange
import model.PriceValue
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/** A day cell of the month calendar. */
data class CalendarDay(val day: Int, val isAvailable: Boolean, val selectionType: DayState?, val price: PriceValue?)

/** A month of the calendar ([month] 1 to 12) with a cell for each of its days. */
data class CalendarMonth(val year: Int, val month: Int, val days: List<CalendarDay>) {

    companion object {
        /**
         * The months from [calendarRange]'s start to its end. A day outside the range can't be picked;
         * the others take their availability from [availability] and their state from the selected range
         * ([DayState.buildDayStates] with the included nights, minimum and maximum).
         */
        fun create(
            calendarRange: DateRange,
            selectedRange: DateRange?,
            includedNights: Int,
            minDuration: Int,
            maxDuration: Int,
            availability: ImmutableList<AvailabilityDay>,
        ): ImmutableList<CalendarMonth> {
            val states = selectedRange
                ?.let { DayState.buildDayStates(it, includedNights, minDuration, maxDuration, availability) }
                .orEmpty().toMap()
            var month = YearMonth.from(calendarRange.start)
            val months = mutableListOf<CalendarMonth>()
            while (!month.isAfter(YearMonth.from(calendarRange.end))) {
                val days = (1..month.lengthOfMonth()).map { day ->
                    val date: LocalDate = month.atDay(day)
                    val availabilityDay = DayState.findAvailability(date, availability)
                    val inRange = !date.isBefore(calendarRange.start) && !date.isAfter(calendarRange.end)
                    CalendarDay(day, inRange && availabilityDay.isAvailable, states[date], availabilityDay.price)
                }
                months += CalendarMonth(month.year, month.monthValue, days)
                month = month.plusMonths(1)
            }
            return months.toImmutableList()
        }
    }
}
