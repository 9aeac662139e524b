/*
 * Turns a calendar date range into a per-day display state. buildDayStates works out the
 * selection's date list, looks up each day through findAvailability, checks the whole selection
 * once against availability and the min/max end dates, then maps each date to a state. Closed
 * ranges use selectedState. Open-ended ranges use predictedState, which still gives the first day
 * a SELECTED_START state but uses DAY_PREDICTED_* states for the other days. Validity is a single
 * flag for the whole selection, so every day in one result shares either the valid or the INVALID
 * variant.
 */
package app.calendar

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.threeten.bp.LocalDate
import model.DateRange
import utils.orFalse

/**
 * Day state for calendar
 */
enum class DayState {
    SELECTED_START, SELECTED_START_INVALID, SELECTED_EXTRA_NIGHT,
    SELECTED_EXTRA_NIGHT_INVALID, SELECTED_INCLUDED, SELECTED_INCLUDED_INVALID, SELECTED_END,
    SELECTED_END_INVALID, DAY_PREDICTED_INCLUDED, DAY_PREDICTED_INCLUDED_INVALID,
    DAY_PREDICTED_MIN_DURATION, DAY_PREDICTED_MIN_DURATION_INVALID,
    DAY_PREDICTED_INCLUDED_END, DAY_PREDICTED_INCLUDED_INVALID_END,
    DAY_PREDICTED_MIN_DURATION_END, DAY_PREDICTED_MIN_DURATION_INVALID_END;

    companion object {
        /**
         * The end is start plus includedNights minus one, so 3 included nights from day D cover D
         * to D+2.
         */
        private fun rangeFor(startDate: LocalDate, includedNights: Int): DateRange =
            DateRange(startDate, startDate.plusDays(includedNights.toLong() - 1))

        /**
         * Unlike rangeFor, this bound and minEndDate add the full count, so maxDuration 7 from day
         * D gives D+7.
         */
        private fun maxEndDate(startDate: LocalDate, maxDuration: Int): LocalDate =
            startDate.plusDays(maxDuration.toLong())

        private fun minEndDate(startDate: LocalDate, minDuration: Int): LocalDate =
            startDate.plusDays(minDuration.toLong())

        /**
         * Checks run in order. First-date wins over last-date, so a one-day selection is a start,
         * and last-date wins over included night. A day that matches none of these is an extra
         * night.
         */
        private fun selectedState(isIncludedNight: Boolean, isFirstDate: Boolean,
                                  isLastDate: Boolean, isSelectedRangeValid: Boolean) =
            if (isFirstDate && isSelectedRangeValid) SELECTED_START
            else if (isFirstDate && !isSelectedRangeValid) SELECTED_START_INVALID
            else if (isLastDate && isSelectedRangeValid) SELECTED_END
            else if (isLastDate && !isSelectedRangeValid) SELECTED_END_INVALID
            else if (isIncludedNight && isSelectedRangeValid) SELECTED_INCLUDED
            else if (isIncludedNight && !isSelectedRangeValid) SELECTED_INCLUDED_INVALID
            else if (isSelectedRangeValid) SELECTED_EXTRA_NIGHT
            else SELECTED_EXTRA_NIGHT_INVALID

        /**
         * Uses the same precedence as selectedState. On the last day, being inside the included
         * nights picks the INCLUDED_END variant, and otherwise the MIN_DURATION_END variant.
         */
        private fun predictedState(isIncludedNight: Boolean, isFirstDate: Boolean,
                                   isLastDate: Boolean, isSelectedRangeValid: Boolean) =
            if (isFirstDate && isSelectedRangeValid) SELECTED_START
            else if (isFirstDate && !isSelectedRangeValid) SELECTED_START_INVALID
            else if (isLastDate && isIncludedNight && isSelectedRangeValid) DAY_PREDICTED_INCLUDED_END
            else if (isLastDate && isIncludedNight && !isSelectedRangeValid) DAY_PREDICTED_INCLUDED_INVALID_END
            else if (isLastDate && isSelectedRangeValid) DAY_PREDICTED_MIN_DURATION_END
            else if (isLastDate && !isSelectedRangeValid) DAY_PREDICTED_MIN_DURATION_INVALID_END
            else if (isIncludedNight && isSelectedRangeValid) DAY_PREDICTED_INCLUDED
            else if (isIncludedNight && !isSelectedRangeValid) DAY_PREDICTED_INCLUDED_INVALID
            else if (isSelectedRangeValid) DAY_PREDICTED_MIN_DURATION
            else DAY_PREDICTED_MIN_DURATION_INVALID

        /**
         * Comparisons are strict, so an end exactly on either bound passes: start D with
         * minDuration 2 and maxDuration 7 accepts ends from D+2 through D+7. A single unavailable
         * day fails the whole selection.
         */
        private fun isSelectionValid(selectedDates: ImmutableList<AvailabilityDay>,
                                     minEndDate: LocalDate, maxEndDate: LocalDate): Boolean {
            val endDate = selectedDates.last().date
            return when {
                selectedDates.any { !it.isAvailable } -> false
                endDate.isBefore(minEndDate) || endDate.isAfter(maxEndDate) -> false
                else -> true
            }
        }

        fun findAvailability(date: LocalDate, availabilityList: ImmutableList<AvailabilityDay>?): AvailabilityDay =
            availabilityList.isNullOrEmpty()
                .let { emptyList ->
                    when {
                        // An empty or missing list is checked before the past-date test, so while
                        // nothing is loaded even past days report notLoaded.
                        emptyList -> AvailabilityDay.notLoaded(date)
                        date.isBefore(LocalDate.now()) -> AvailabilityDay.unavailable(date)
                        else -> availabilityList?.find { it.date == date }
                                ?.let {
                                    // The matched day's price is kept only when its isValid check
                                    // through orFalse is true, and is set to null otherwise.
                                    it.copy(price = it.price?.takeIf { it.isValid.orFalse() })
                                }
                                ?: AvailabilityDay.unavailable(date)
                    }
                }

        fun buildDayStates(dateRange: DateRange,
                           includedNights: Int, minDuration: Int,
                           maxDuration: Int, availabilityList: ImmutableList<AvailabilityDay>?)
                : List<Pair<LocalDate, DayState>> {
            val minEndDate = minEndDate(dateRange.start, minDuration)
            val maxEndDate = maxEndDate(dateRange.start, maxDuration)
            // Without an end, the selection is projected from the start over DateRange(start,
            // start plus minDuration days). For example, day D with minDuration 5 spans D to D+5.
            val selectedDates = if (dateRange.hasEnd) dateRange.dates else
                DateRange(dateRange.start, dateRange.start.plusDays(minDuration.toLong())).dates
            val daysList = selectedDates.map { findAvailability(it, availabilityList) }
            // Computed once over all looked-up days and passed into every date's state.
            val isValid = isSelectionValid(daysList.toImmutableList(), minEndDate, maxEndDate)
            val includedDates = rangeFor(dateRange.start, includedNights).dates
            return selectedDates.map {
                val isInRange = it in includedDates
                val isFirstDate = it == selectedDates.first()
                val isLastDate = it == selectedDates.last()
                val state = when {
                    dateRange.isOpenEnded -> predictedState(isInRange, isFirstDate, isLastDate, isValid)
                    else -> selectedState(isInRange, isFirstDate, isLastDate, isValid)
                }
                it to state
            }
        }
    }
}
