/*
 * Immutable holder of an optional selected date range and night-count settings.
 */
package calendar

import model.DateRange

data class GlobalCalendarState(
    val selectedDateRange: DateRange? = null,
    val includedNights: Int = 0,
    val maxDuration: Int = 90,
    val extraNights: Int = 0
)
