/*
 * Opens the partner calendar for one activity inside MainActivity and books a stay through the UI.
 * It waits for priced nights, scrolls to next month, and taps a check-in Tuesday and the Friday
 * after. It then checks that both dates appear, opens the price breakdown to see 2 included
 * nights, 1 extra and the total, and closes it.
 */
package com.norvino.beneficiary.booking.activities.calendar

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.norvino.beneficiary.MainActivity
import com.norvino.beneficiary.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.TemporalAdjusters
import kotlinx.coroutines.runBlocking
import testing.BackendRule
import testing.awaitMain
import testing.inject
import yy.VouchersRepository
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PartnerCalendarScreenTest {

    @get:Rule val backend = BackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun tappingTwoDaysShowsThemAsCheckInAndCheckOutAndTheirPriceBreakdown() {
        // A range change counts only for the holder of a selected voucher.
        backend.signIn("ana@example.com", "ana-pass")
        runBlocking { inject<VouchersRepository>().let { it.selectVoucher(it.getVouchers().first()) } }
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            // Navigates straight to the calendar destination, with the activity id as its
            // argument.
            it.findNavController(R.id.nav_host)
                .navigate(R.id.partner_calendar, PartnerCalendarFragmentArgs("act-seaside-inn").toBundle())
        }
        // The first Tuesday of next month, and the Friday after it.
        val checkIn = LocalDate.now().plusMonths(1).with(TemporalAdjusters.firstInMonth(DayOfWeek.TUESDAY))
        // Builds the month title as the calendar shows it: the full month name in the default
        // locale, then the year.
        fun title(date: LocalDate) = date.month.getDisplayName(TextStyle.FULL, Locale.getDefault()) + " " + date.year
        // The nights are priced once the activity's availability has arrived.
        awaitMain(15_000) { compose.onAllNodesWithText("€65").fetchSemanticsNodes().isNotEmpty() }
        // Next month, at the top of the calendar's list.
        compose.onNode(hasScrollAction()).performScrollToIndex(1)
        compose.onNodeWithText(title(checkIn)).assertExists()

        // Index 0 is the first cell with that number, in the month scrolled to the top; Tuesday
        // plus 3 days is the Friday.
        compose.onAllNodesWithText(checkIn.dayOfMonth.toString())[0].performClick()
        compose.onAllNodesWithText(checkIn.plusDays(3).dayOfMonth.toString())[0].performClick()

        val format = DateTimeFormatter.ofPattern("dd MMM yyyy")
        // The check-out date, as day, short month and year, appears once both taps have
        // registered.
        awaitMain(5_000) {
            compose.onAllNodesWithText(checkIn.plusDays(3).format(format)).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText(checkIn.format(format)).assertExists()

        // Two nights included, the third extra at €65.
        compose.onNodeWithText("Price breakdown").performClick()
        awaitMain { compose.onAllNodesWithText("Included nights: 2").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Extra nights: 1").assertExists()
        // The total includes the one extra night at €65.
        compose.onNodeWithText("Total: €245").assertExists()
        compose.onNodeWithText("Close").performClick()
        // Close dismisses the breakdown, and the wait ends when its lines are gone.
        awaitMain { compose.onAllNodesWithText("Included nights: 2").fetchSemanticsNodes().isEmpty() }
    }
}
