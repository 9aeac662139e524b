/*
 * Robolectric Compose tests of the Calendar composable, shown over a DateRange with the selection
 * held in Compose state. The callback records each reported range in changes and also writes it
 * back to selected. The calendar therefore recomposes with the range it just reported, as a real
 * caller would. Tests tap days by their number text and check the reported ranges, the shown
 * months and weekdays, and the refusal of unavailable days.
 */
package ui.calendar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import app.calendar.AvailabilityDay
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import model.DateRange
import model.PriceValue
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    @get:Rule val compose = createComposeRule()

    private val march = DateRange(LocalDate.of(2030, 3, 1), LocalDate.of(2030, 3, 31))
    private val changes = mutableListOf<DateRange>()
    /**
     * mutableStateOf makes each write recompose the calendar with the new selection.
     */
    private var selected by mutableStateOf<DateRange?>(null)

    private fun show(availability: ImmutableList<AvailabilityDay> = persistentListOf(), range: DateRange = march) =
        compose.setContent {
            Calendar(range, selected, 2, 3, 14, availability) { changes += it; selected = it }
        }

    /**
     * onNodeWithText needs exactly one node with that exact text, so each day number must appear
     * only once in the range.
     */
    private fun tap(day: Int) = compose.onNodeWithText(day.toString()).performClick()

    @Test
    fun showsTheWeekdaysAndTheMonthsOfTheRange() {
        show(range = DateRange(march.start, LocalDate.of(2030, 4, 30)))
        compose.onNodeWithText("March 2030").assertExists()
        listOf("M", "W", "F").forEach { compose.onNodeWithText(it).assertExists() }
        // April starts off-screen; the scroll fails if no item has that text.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("April 2030"))
    }

    @Test
    fun aTapStartsASelectionAndALaterTapExtendsItToAtLeastTheMinimum() {
        show()
        tap(10)
        // A first tap gives a one-day range, starting and ending on the 10th.
        assertEquals(DateRange(LocalDate.of(2030, 3, 10), LocalDate.of(2030, 3, 10)), changes.last())
        tap(11)
        // A second tap on the 11th still reports a range ending on the 13th, so the end is
        // stretched to a minimum span past the start.
        assertEquals(DateRange(LocalDate.of(2030, 3, 10), LocalDate.of(2030, 3, 13)), changes.last())
    }

    @Test
    fun anUnavailableDayCantBeTapped() {
        val availability = (1..31).map {
            val date = LocalDate.of(2030, 3, it)
            // Every day except the 20th is available, and each is priced at 100 plus its day
            // number.
            AvailabilityDay(date, isAvailable = it != 20, price = PriceValue(BigDecimal(it + 100), "EUR"))
        }
        show(availability.toImmutableList())
        tap(20)
        // The tap on the 20th reports no range at all.
        assertEquals(emptyList<DateRange>(), changes)
        // The 21st is priced at 121, which is drawn as €121: the euro sign and no decimals.
        compose.onNodeWithText("€121").assertExists()
    }
}
