/*
 * Drives GlobalCalendarViewModel with a signed-in user and a selected voucher that includes 2
 * nights. It starts from a stored 3-night search range and a 5-night maximum in settings. The
 * tests check how picked ranges are cut, stretched, cleared and saved, and which analytics lines
 * are logged. The last test uses the UI instead: a voucher tap on the home screen, then two day
 * taps in the calendar.
 */
package booking.calendar.global

import android.content.Context
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import calendar.DateSelection
import com.norvino.beneficiary.MainActivity
import datesearch.SetDatesSearchCriteriaUseCase
import globalcalendar.GetGlobalCalendarMaxDaySelectionUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.DateRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.LocalDate
import search.GetBookingSearchDateRangeUseCase
import testing.BackendRule
import testing.awaitMain
import testing.inject
import yy.VouchersRepository

/**
 * Fixes the screen at 411 by 891 dp, which sets how the calendar is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class GlobalCalendarTest {

    @get:Rule val backend = BackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    /** AN-1001 includes 2 nights; the most nights a stay may have is set to 5. */
    private val start = LocalDate.now().plusDays(10)
    /**
     * Three nights from ten days ahead: 2 are included by the voucher, so 1 is extra.
     */
    private val stored = DateRange(start, start.plusDays(3))

    private fun viewModel(): GlobalCalendarViewModel {
        // commit writes the maximum synchronously, before anything that reads it is injected.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("settings", 0).edit()
            .putInt(GetGlobalCalendarMaxDaySelectionUseCase.MAX_DAYS, 5).commit()
        backend.signIn("ana@example.com", "ana-pass")
        runBlocking {
            // The first voucher is selected and the stored range saved as the search dates, both
            // before the view model exists, so it starts from them.
            inject<VouchersRepository>().let { it.selectVoucher(it.getVouchers().first()) }
            inject<SetDatesSearchCriteriaUseCase>()(stored)
        }
        val viewModel = inject<GlobalCalendarViewModel>()
        // Waiting for a nonzero includedNights means the voucher's nights have reached the state.
        awaitMain { viewModel.state.value.includedNights != 0 }
        return viewModel
    }

    /**
     * Reads the search range as stored, not the view model's copy.
     */
    private fun storedDates() = runBlocking { inject<GetBookingSearchDateRangeUseCase>()() }

    @Test
    fun startsWithTheStoredRangeTheVouchersNightsAndTheMaximum() {
        val state = viewModel().state.value
        assertEquals(stored, state.selectedDateRange)
        assertEquals(2, state.includedNights)
        assertEquals(5, state.maxDuration)
        assertEquals(1, state.extraNights)
        // Selecting the voucher logs an event under the Analytics tag with its code and the stay's
        // start date.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "VoucherSelectedEvent(voucherCode=AN-1001, startDate=$start)" })
    }

    @Test
    fun aRangeIsCutToTheMaximumAndStretchedToTheIncludedNights() {
        val viewModel = viewModel()
        // Nine nights are cut to the 5-night maximum, which leaves 3 extra.
        viewModel.onDateRangeSelected(DateRange(start, start.plusDays(9)))
        assertEquals(DateRange(start, start.plusDays(5)), viewModel.state.value.selectedDateRange)
        assertEquals(3, viewModel.state.value.extraNights)

        // One night is stretched to the 2 included, leaving 0 extra.
        viewModel.onDateRangeSelected(DateRange(start, start.plusDays(1)))
        assertEquals(DateRange(start, start.plusDays(2)), viewModel.state.value.selectedDateRange)
        assertEquals(0, viewModel.state.value.extraNights)
    }

    @Test
    fun nullClearsTheRangeButClearAlsoResetsTheStoredDates() {
        val viewModel = viewModel()
        // Null empties the state only, and the stored search range is untouched.
        viewModel.onDateRangeSelected(null)
        assertNull(viewModel.state.value.selectedDateRange)
        assertEquals(stored, storedDates())

        viewModel.onSelectedDateRangeCleared()
        // Clearing resets the stored range to null asynchronously, hence the wait.
        awaitMain { storedDates() == null }
    }

    @Test
    fun saveStoresTheRangeAndCloses() {
        val viewModel = viewModel()
        var event: DateSelection? = null
        // UNDISPATCHED starts the collector at once, so it is already waiting on eventFlow before
        // the save emits.
        MainScope().launch(start = CoroutineStart.UNDISPATCHED) { event = viewModel.eventFlow.first() }
        viewModel.onDateRangeSelected(DateRange(start, start.plusDays(4)))
        viewModel.saveSelectedDateRange()
        awaitMain { event != null }

        // Saving emits NoSelection, stores the 4-night range and logs the confirmed event.
        assertEquals(DateSelection.NoSelection, event)
        assertEquals(DateRange(start, start.plusDays(4)), storedDates())
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "VoucherConfirmedEvent(voucherCode=AN-1001, startDate=$start)" })
    }

    @Test
    fun aVoucherTapOnHomeOpensTheCalendarWhereTwoTapsMakeARange() {
        backend.signIn("ana@example.com", "ana-pass")
        ActivityScenario.launch(MainActivity::class.java)
        // Waits for the home screen to show the voucher's title before tapping it, then waits for
        // the calendar's save button.
        awaitMain(15_000) { compose.onAllNodesWithText("Seaside Escape").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Seaside Escape").performClick()
        awaitMain(15_000) { compose.onAllNodesWithText("Save dates").fetchSemanticsNodes().isNotEmpty() }

        // Two days of this month when there are, else of the next, at the top of the list.
        val first = LocalDate.now().plusDays(1).takeIf { it.month == LocalDate.now().month && it.dayOfMonth <= 26 }
            ?: LocalDate.now().plusMonths(1).withDayOfMonth(2)
        // Tomorrow is used while it is in this month and no later than the 26th; otherwise the 2nd
        // of next month is used, and that month is scrolled to the top as list item 1. On the 10th
        // the taps are the 11th and 14th; on the 27th, the 2nd and 5th of next month.
        if (first.month != LocalDate.now().month) {
            compose.onNode(hasScrollAction()).performScrollToIndex(1)
        }
        // Index 0 is the first cell with that number, in the month at the top of the list.
        compose.onAllNodesWithText(first.dayOfMonth.toString())[0].performClick()
        compose.onAllNodesWithText(first.plusDays(3).dayOfMonth.toString())[0].performClick()
        // Three nights against 2 included leaves 1 extra.
        awaitMain(5_000) {
            compose.onAllNodesWithText("2 nights included, 1 extra").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
