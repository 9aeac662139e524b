/*
 * Backs a date-picker screen for booking with a voucher. At startup, a coroutine loads the stored
 * search range and the selected voucher, records the voucher code, tracks a selection event and
 * seeds the UI state. Each new selection is first cut to the global maximum duration, then widened
 * to the voucher's included nights, and the extra nights are recomputed. Saving or closing emits
 * `DateSelection.NoSelection`; saving first writes the range to the search criteria.
 */
package booking.calendar.global

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import analytics.AnalyticsHelper
import base.BaseViewModel
import calendar.DateSelection
import calendar.GlobalCalendarState
import datesearch.SetDatesSearchCriteriaUseCase
import search.GetBookingSearchDateRangeUseCase
import globalcalendar.GetGlobalCalendarMaxDaySelectionUseCase
import tracking.VoucherConfirmedEvent
import tracking.VoucherSelectedEvent
import model.DateRange
import voucher.GetSelectedVoucherUseCase

class GlobalCalendarViewModel(
    private val getBookingSearchDateRangeUseCase: GetBookingSearchDateRangeUseCase,
    private val setDatesSearchCriteriaUseCase: SetDatesSearchCriteriaUseCase,
    private val getSelectedVoucherUseCase: GetSelectedVoucherUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val getGlobalCalendarMaxDaySelectionUseCase: GetGlobalCalendarMaxDaySelectionUseCase,
) : BaseViewModel<GlobalCalendarState, DateSelection>(GlobalCalendarState()) {

    /**
     * Read once at construction and kept as a Long so that it can feed `plusDays` without
     * conversion.
     */
    private val maxBookingDuration: Long = getGlobalCalendarMaxDaySelectionUseCase().toLong()
    /**
     * Stays null until the init coroutine sets it, so a save before that point tracks a null code.
     */
    private var voucherCode: String? = null

    init {
        viewModelScope.launch {

            val initialDateRange = getBookingSearchDateRangeUseCase()
            val selectedVoucher = getSelectedVoucherUseCase()
            val includedNights = selectedVoucher.product?.nights

            voucherCode = selectedVoucher.code

            analyticsHelper.track(VoucherSelectedEvent(selectedVoucher.code, initialDateRange?.start?.toString()))
            uiState.update {
                it.copy(
                    selectedDateRange = initialDateRange,
                    includedNights = includedNights ?: 0,
                    maxDuration = maxBookingDuration.toInt(),
                    extraNights = calculateRemainingNights(initialDateRange, includedNights),
                )
            }
        }
    }

    /**
     * Extends a complete date range that does not exceed the voucher's included nights
     * so that it ends the included number of nights after its start,
     * otherwise returns the original range.
     */
    private fun clampDateRange(dateRange: DateRange, includedNights: Int?): DateRange {
        if (includedNights == null || !dateRange.isComplete) {
            return dateRange
        }

        // A range with at most the included nights is rebuilt to span exactly that many. For
        // example, with 2 included nights, a range from day 10 to day 11 becomes day 10 to day 12.
        if (dateRange.nights < includedNights+1) {
            val clampedEnd = dateRange.start.plusDays(includedNights.toLong())
            return DateRange(dateRange.start, clampedEnd)
        }

        return dateRange
    }

    /**
     * Calculates how many extra nights the selected date range exceeds the allowed limit.
     * For example: voucher allows 1 night, user selects 3 nights → 2 extra nights.
     */
    private fun calculateRemainingNights(dateRange: DateRange?, includedNights: Int?): Int {
        if (includedNights == null) return 0
        if (dateRange == null) return 0

        // A range shorter than the included nights would go negative, so it is floored at 0. For
        // example, 1 night against 3 included gives -2, which becomes 0.
        return (dateRange.nights - includedNights).coerceAtLeast(0)
    }

    fun onCloseButtonClicked() {
        viewModelScope.launch {
            events.emit(DateSelection.NoSelection)
        }
    }

    fun onSelectedDateRangeCleared() {
        // The state is cleared at once, while the stored search criteria are cleared later inside
        // a coroutine.
        uiState.update { it.copy(selectedDateRange = null, extraNights = 0) }

        viewModelScope.launch {

            setDatesSearchCriteriaUseCase(null)
        }

    }

    fun onDateRangeSelected(dateRange: DateRange?) {

        // Unlike `onSelectedDateRangeCleared`, this path leaves the stored search criteria
        // untouched.
        if (dateRange == null) {
            // Selection removed - clear without applying constraints
            uiState.update {
                it.copy(
                    selectedDateRange = null,
                    extraNights = calculateRemainingNights(null, it.includedNights)
                )
            }
            return
        }

        // Apply both global max day selection and voucher night limit
        var adjustedRange = dateRange

        // Enforce global max booking duration
        if (adjustedRange.isComplete && adjustedRange.nights > maxBookingDuration) {
            // For example, with a maximum of 14 and a 20-night selection, the end moves to start
            // plus 14.
            val maxEnd = adjustedRange.start.plusDays(maxBookingDuration)
            adjustedRange = adjustedRange.copy(end = maxEnd)
        }

        uiState.update {
            it.copy(
                selectedDateRange = clampDateRange(adjustedRange, it.includedNights),
                extraNights = calculateRemainingNights(adjustedRange, it.includedNights)
            )
        }
    }

    fun saveSelectedDateRange() {

        val voucherCode = voucherCode
        val selectedDateRange = state.value.selectedDateRange

        // The event is tracked synchronously from a snapshot taken before the coroutine starts.
        analyticsHelper.track(VoucherConfirmedEvent(voucherCode, selectedDateRange?.start?.toString()))

        viewModelScope.launch {
            setDatesSearchCriteriaUseCase(state.value.selectedDateRange)
            // Emitted only after the criteria are written, so listeners see the saved range.
            events.emit(DateSelection.NoSelection)
        }
    }
}
