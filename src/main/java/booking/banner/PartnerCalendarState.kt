/*
 * Holds the whole UI state of a partner calendar screen in one immutable data class. Its defaults
 * describe a screen that is still loading, with no date selection, no availability and a total
 * price of zero.
 */
package booking.banner

import app.calendar.AvailabilityDay
import model.DateRange
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Every field has a default, so PartnerCalendarState() gives the initial state, and copy() can
 * build a changed state. The selected dates are kept twice, once as a nullable DateRange and once
 * as two nullable strings.
 */
data class PartnerCalendarState(
    val isLoading: Boolean = true,
    val errorOccurred: Boolean = false,
    val selectedDateRange: DateRange? = null,
    val selectedStartDate: String? = null,
    val selectedEndDate: String? = null,
    val minDuration: Int = 0,
    val maxDuration: Int = 90,
    val maxDurationBanner: Int? = null,
    val includedNights: Int = 0,
    val calendarMinSelection: Int = 0,
    val extraNights: String = "",
    val availability: ImmutableList<AvailabilityDay> = persistentListOf(),
    val showPriceBreakdownButton: Boolean = false,
    val totalPrice: String = "0.00 \u20ac",
    val canApplySelectedDate: Boolean = false,
    val bottomBanner: BookingStatus? = null,
    val showDefaultBottomBanner: Boolean = false,
    val showSelectEndDateBanner: Boolean = false,
    val fatalErrorTitle: String? = null,
    val fatalErrorDescription: String? = null
)
