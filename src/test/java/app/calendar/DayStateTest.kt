/*
 * Tests DayState.buildDayStates and DayState.findAvailability. buildDayStates pairs each date of a
 * range with a display state. findAvailability looks up a date in an optional availability list.
 * The states() helper fixes 2 included nights and a minimum of 2 nights, and takes a maximum that
 * defaults to 7. It returns only the states, so each test can compare a whole list of states at
 * once.
 */
package app.calendar

import app.calendar.DayState.DAY_PREDICTED_INCLUDED
import app.calendar.DayState.DAY_PREDICTED_MIN_DURATION
import app.calendar.DayState.DAY_PREDICTED_MIN_DURATION_END
import app.calendar.DayState.SELECTED_END
import app.calendar.DayState.SELECTED_END_INVALID
import app.calendar.DayState.SELECTED_EXTRA_NIGHT
import app.calendar.DayState.SELECTED_EXTRA_NIGHT_INVALID
import app.calendar.DayState.SELECTED_INCLUDED
import app.calendar.DayState.SELECTED_INCLUDED_INVALID
import app.calendar.DayState.SELECTED_START
import app.calendar.DayState.SELECTED_START_INVALID
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import model.DateRange
import model.PriceValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class DayStateTest {

    private val day10 = LocalDate.of(2030, 3, 10)
    /**
     * Numbers days relative to day10, so day(14) is four days after it.
     */
    private fun day(n: Int) = day10.plusDays(n - 10L)
    private fun states(range: DateRange, availability: List<AvailabilityDay>? = null, maxDuration: Int = 7) =
        DayState.buildDayStates(range, includedNights = 2, minDuration = 2, maxDuration = maxDuration,
            availabilityList = availability?.toImmutableList()).map { it.second }

    @Test
    fun aCompleteValidRangeHasStartIncludedExtraAndEnd() {
        // Days 10 to 14 traced: 10 is the start, 11 is the second included night, 12 and 13 are
        // extra nights beyond the 2 included, and 14 is the end.
        assertEquals(
            listOf(SELECTED_START, SELECTED_INCLUDED, SELECTED_EXTRA_NIGHT, SELECTED_EXTRA_NIGHT, SELECTED_END),
            states(DateRange(day10, day(14))),
        )
    }

    @Test
    fun aStartOnlyRangeIsPredictedUpToStartPlusMinDuration() {
        // The positional arguments are 2 included nights, a minimum of 3, a maximum of 7 and no
        // availability list.
        val states = DayState.buildDayStates(DateRange(day10, day10), 2, 3, 7, null)
        // A start-only range still yields dates up to start plus minDuration, 10 + 3 = 13, so
        // there are four entries.
        assertEquals((10..13).map { day(it) }, states.map { it.first })
        assertEquals(
            listOf(SELECTED_START, DAY_PREDICTED_INCLUDED, DAY_PREDICTED_MIN_DURATION, DAY_PREDICTED_MIN_DURATION_END),
            states.map { it.second },
        )
    }

    @Test
    fun anUnavailableDayOrAnEndPastTheMaximumMakesTheStatesInvalid() {
        // Only day 12 is unavailable.
        val availability = (10..14).map { AvailabilityDay(day(it), isAvailable = it != 12, price = null) }
        // A single unavailable day inside the range turns every day's state into its invalid form,
        // not only day 12.
        assertEquals(
            listOf(SELECTED_START_INVALID, SELECTED_INCLUDED_INVALID, SELECTED_EXTRA_NIGHT_INVALID,
                SELECTED_EXTRA_NIGHT_INVALID, SELECTED_END_INVALID),
            states(DateRange(day10, day(14)), availability),
        )
        // Days 10 to 18 are 8 nights, over the maximum of 7, so the end is invalid; 10 to 17 is
        // exactly 7 and stays valid.
        assertEquals(SELECTED_END_INVALID, states(DateRange(day10, day(18)), maxDuration = 7).last())
        assertEquals(SELECTED_END, states(DateRange(day10, day(17)), maxDuration = 7).last())
    }

    @Test
    fun findAvailabilityCoversUnknownPastUnlistedAndInvalidPrices() {
        val past = LocalDate.now().minusDays(1)
        // With no list, even a past date counts as available.
        assertTrue(DayState.findAvailability(past, null).isAvailable)
        val euros = PriceValue(BigDecimal("80"), "EUR")
        val list = persistentListOf(
            AvailabilityDay(past, true, euros),
            AvailabilityDay(day10, true, euros),
            AvailabilityDay(day(11), true, PriceValue(BigDecimal("-1"), "EUR")),
        )
        // A past date stays unavailable even when the list marks it available.
        assertFalse(DayState.findAvailability(past, list).isAvailable)
        // A date missing from a given list is unavailable.
        assertFalse(DayState.findAvailability(day(12), list).isAvailable)
        assertEquals(euros, DayState.findAvailability(day10, list).price)
        val invalidPrice = DayState.findAvailability(day(11), list)
        // A negative price leaves the day available but drops its price to null.
        assertTrue(invalidPrice.isAvailable)
        assertNull(invalidPrice.price)
    }
}
