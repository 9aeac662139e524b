/*
 * Covers how calendar days turn into booking states. AvailabilityResolver reads the selection
 * sides of the days in a range to give Instant, Provisional or Unavailable, and it prices a stay.
 * CalendarStatusMapper goes through ActivityAvailabilityDelegate to build a described
 * BookingStatus and to limit which days can end a stay, and SelectionMessages words the nights
 * line. Every case runs on eleven days of March 2030 at 10 EUR each.
 */
package booking.banner

import activity.DetailedActivity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import availability.ActivityAvailabilityDelegate
import availability.CalendarAvailability
import availability.CalendarDay
import availability.CalendarDay.Selection
import language.LanguageManager
import model.DateRange
import model.PriceValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import status.AvailabilityStatus
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class BookingStatusTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val resolver = AvailabilityResolver()
    /**
     * The delegate wraps the same resolver that the tests also call directly.
     */
    private val mapper = CalendarStatusMapper(LanguageManager(context), ActivityAvailabilityDelegate(resolver))

    private fun march(day: Int) = LocalDate.of(2030, 3, day)
    private fun range(from: Int, to: Int) = DateRange(march(from), march(to))
    /**
     * PriceValue takes the amount, the currency and an optional discounted amount.
     */
    private fun euros(amount: Int, discounted: Int? = null) =
        PriceValue(BigDecimal(amount), "EUR", discounted?.let { BigDecimal(it) })

    /** 10 to 20 March: instant but for 15 and 16 (on request), 18 closed. */
    private val days = (10..20).map {
        // The 15th and 16th have Start on both sides, which marks them on request; the rest have
        // Range, and the 18th is the one closed day.
        val side = if (it in 15..16) Selection.Start else Selection.Range
        CalendarDay(march(it), isAvailable = it != 18, price = euros(10), selectionStart = side, selectionEnd = side)
    }
    private val availability = CalendarAvailability(days)

    @Test
    fun createStatusFollowsTheDaysAndFillsInTheDates() {
        // 10 to 12 touches only Range days, so it is instant, and the description fills in both
        // dates as day, short month and year.
        val instant = mapper.createStatus(range(10, 12), availability)
        assertTrue(instant is BookingStatus.InstantBooking)
        assertEquals("Instant booking: your stay from 10 Mar 2030 to 12 Mar 2030 is confirmed at once.", instant!!.description(context))
        // Reaching the 15th makes a range provisional, while 17 to 19 crosses the closed 18th.
        val provisional = mapper.createStatus(range(13, 15), availability)
        assertTrue(provisional is BookingStatus.Provisional)
        assertEquals("On request: the partner confirms your stay from 13 Mar 2030 to 15 Mar 2030.", provisional!!.description(context))
        val unavailable = mapper.createStatus(range(17, 19), availability)
        assertTrue(unavailable is BookingStatus.Unavailable)
        assertEquals("These dates can't be booked. Choose other dates.", unavailable!!.description(context))
        // A range of zero nights gives no status at all.
        assertNull(mapper.createStatus(range(10, 10), availability))
    }

    @Test
    fun limitAvailabilityMarksTheDaysPastTheFirstClosedDayOrTheMaximum() {
        // Index 2 is the 12th; with a zero-night range there every other day stays as it was and
        // the 12th keeps Range on both sides.
        val single = mapper.limitAvailability(availability, range(12, 12), 3).days
        assertEquals(Selection.Range to Selection.Range, single[2].let { it.selectionStart to it.selectionEnd })
        assertEquals(days.filterIndexed { i, _ -> i != 2 }, single.filterIndexed { i, _ -> i != 2 })

        // End on the 12th plus a maximum of 3 nights: the 15th is the last day, unpriced.
        val limited = mapper.limitAvailability(availability, range(10, 12), 3).days
        // 12 plus 3 nights is the 15th, so the 10th to 14th stay untouched; the 15th becomes
        // available and unpriced with Range on both sides, losing its Start, and the 16th onward
        // become End with no price.
        assertEquals(days.take(5), limited.take(5))
        assertEquals(CalendarDay(march(15), true, PriceValue(), Selection.Range, Selection.Range), limited[5])
        assertTrue(limited.drop(6).all { it.selection == Selection.End && !it.price.isSet() })

        // With no maximum the first closed day after the end (the 18th) is the limit.
        val byClosedDay = mapper.limitAvailability(availability, range(10, 12), null).days
        // Index 8 is the closed 18th, which keeps Range; the 19th, index 9, is the first End.
        assertEquals(Selection.Range, byClosedDay[8].selection)
        assertEquals(Selection.End, byClosedDay[9].selection)

        val empty = CalendarAvailability(emptyList())
        // An empty calendar comes back as the very same object.
        assertSame(empty, mapper.limitAvailability(empty, range(10, 12), 3))
    }

    @Test
    fun nightsMessageForEachCase() {
        // The last argument, 2, is the number of included nights.
        fun message(range: DateRange?, min: Int?, max: Int?) =
            CalendarStatusMapper.SelectionMessages.buildNightsMessage(context, range, min, max, 2)
        assertEquals("No nights selected", message(null, 2, 5))
        // With a zero-night range the limits are shown, minimum, maximum or both, and with neither
        // limit the count line shows 0 nights.
        assertEquals("Minimum stay: 2 nights", message(range(10, 10), 2, null))
        assertEquals("Maximum stay: 5 nights", message(range(10, 10), null, 5))
        assertEquals("Stay from 2 to 5 nights", message(range(10, 10), 2, 5))
        assertEquals("0 nights: 2 included, 0 extra", message(range(10, 10), null, null))
        // Once the range has nights the count wins over the limits: 10 to 14 is 4 nights, 2
        // included and 4 - 2 = 2 extra.
        assertEquals("4 nights: 2 included, 2 extra", message(range(10, 14), 2, 5))
    }

    @Test
    fun resolveStatusReadsTheSidesOfTheSelectedDays() {
        // No range, no days, or days with no sides each give null.
        assertNull(resolver.resolveStatus(null, days))
        assertNull(resolver.resolveStatus(range(10, 12), emptyList()))
        assertNull(resolver.resolveStatus(range(10, 11), days.map { it.copy(selectionStart = null, selectionEnd = null) }))
        assertEquals(AvailabilityStatus.Instant, resolver.resolveStatus(range(10, 12), days))
        // 14 to 15 ends on a Start day, so it is provisional; giving the 15th End as its end side
        // makes the same range unavailable.
        assertEquals(AvailabilityStatus.Provisional, resolver.resolveStatus(range(14, 15), days))
        assertEquals(AvailabilityStatus.Unavailable, resolver.resolveStatus(range(14, 15), days.map {
            if (it.date == march(15)) it.copy(selectionEnd = Selection.End) else it
        }))
    }

    @Test
    fun buildSummaryAddsTheNightsFromStartIndexButTheLastDayToTheTotal() {
        // Only the 12th carries a discount: 8 against its 10.
        val priced = days.map { if (it.date == march(12)) it.copy(price = euros(10, discounted = 8)) else it }
        val activity = DetailedActivity.AvailabilityParams("Spa", 2, euros(50), 1, CalendarAvailability(priced))

        // The 11th and 12th are priced (10 and the discounted 8), the 10th is before startIndex and the 13th is last.
        assertEquals(euros(68), resolver.buildSummary(range(10, 13), activity))
        // A zero-night range or no range leaves only the 50 EUR base from the params.
        assertEquals(euros(50), resolver.buildSummary(range(10, 10), activity))
        assertEquals(euros(50), resolver.buildSummary(null, activity))
        assertEquals("2", resolver.formatNightCount(range(10, 14), 2))
    }
}
