/*
 * Drives PartnerCalendarViewModel in Robolectric against a backend set up by BackendRule.
 * viewModel() signs in, optionally selects the first voucher, stores the starting search dates,
 * then gets the view model from Koin with fragment args naming the activity. It waits on the main
 * looper until loading ends. The tests then push date ranges and read three things: the state, the
 * search dates stored through the get use case, and the analytics lines logged under the
 * "Analytics" tag. The order matters: the preference and stored dates must be in place before the
 * view model is created.
 */
package app.calendar2

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import booking.banner.SelectionType
import com.norvino.beneficiary.booking.activities.calendar.PartnerCalendarFragmentArgs
import datesearch.SetDatesSearchCriteriaUseCase
import globalcalendar.GetGlobalCalendarMaxDaySelectionUseCase
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.DateRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.TemporalAdjusters
import search.GetBookingSearchDateRangeUseCase
import testing.BackendRule
import testing.awaitMain
import testing.inject
import yy.VouchersRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PartnerCalendarViewModelTest {

    @get:Rule val backend = BackendRule()

    /** Seaside Inn: 2 nights included, 180 EUR, 65 EUR a night, closed Mondays, 2 to 5 nights from a Saturday. */
    private val tuesday = LocalDate.now().plusDays(7).with(TemporalAdjusters.next(DayOfWeek.TUESDAY))
    /**
     * The Tuesday is the next one after a week from today, so every date used lies in the future;
     * four days later is a Saturday.
     */
    private val saturday = tuesday.plusDays(4)

    private fun viewModel(activityId: String = "act-seaside-inn", stored: DateRange? = null, voucher: Boolean = true): PartnerCalendarViewModel {
        // Signing in comes first because the vouchers fetched next are the signed-in user's.
        backend.signIn("ana@example.com", "ana-pass")
        runBlocking {
            // Picks the first of the user's vouchers as the selected one.
            if (voucher) inject<VouchersRepository>().let { it.selectVoucher(it.getVouchers().first()) }
            // The search criteria are set even when stored is null.
            inject<SetDatesSearchCriteriaUseCase>()(stored)
        }
        // Koin passes the fragment args as the parameter, so the view model loads the activity
        // named by activityId.
        val viewModel = KoinJavaComponent.get<PartnerCalendarViewModel>(PartnerCalendarViewModel::class.java, null) {
            parametersOf(PartnerCalendarFragmentArgs(activityId))
        }
        // The view model is returned only after awaitMain sees isLoading turn false.
        awaitMain { !viewModel.state.value.isLoading }
        return viewModel
    }

    private fun storedDates() = runBlocking { inject<GetBookingSearchDateRangeUseCase>()() }
    /**
     * Reads the messages Robolectric captured for the "Analytics" tag, which the tests match by
     * prefix.
     */
    private fun tracked() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @Test
    fun startsWithTheActivitysAvailabilityLimitsNightsAndTotal() {
        // commit() writes the maximum of 3 days synchronously, before viewModel() creates the view
        // model that reads it.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("settings", 0).edit()
            .putInt(GetGlobalCalendarMaxDaySelectionUseCase.MAX_DAYS, 3).commit()
        val state = viewModel(stored = DateRange(tuesday, tuesday.plusDays(2))).state.value

        assertEquals(2, state.includedNights)
        assertEquals(2, state.minDuration)
        // The maximum is the preference's 3, not the activity's 5.
        assertEquals(3, state.maxDuration)
        // Tuesday to Thursday is two nights, both included, so the total is just the 180 EUR.
        assertEquals("€180", state.totalPrice)
        assertTrue(state.canApplySelectedDate)
        fun day(date: LocalDate) = state.availability.first { it.date == date }
        // The end (Thursday) plus a maximum of 3 nights: Sunday is the last day; the days after it are unpriced.
        assertTrue(day(saturday).price!!.isSet())
        assertFalse(day(saturday.plusDays(1)).price!!.isSet())
        assertFalse(day(saturday.plusDays(3)).price!!.isSet())
        assertTrue(tracked().any { it.startsWith("DateSelectionEvent(destination=Brittany, activityName=Seaside Inn") })
    }

    @Test
    fun aStartOnlyRangeShowsTheDefaultBannerThenTheEndDateBanner() {
        val viewModel = viewModel()
        // A range whose start equals its end is a start-only selection.
        viewModel.onDateRangeChanged(DateRange(tuesday, tuesday))
        awaitMain { viewModel.state.value.selectedDateRange != null }
        assertTrue(viewModel.state.value.showDefaultBottomBanner)
        assertFalse(viewModel.state.value.showSelectEndDateBanner)

        // Advancing the main looper 5.3 seconds runs the delayed switch from the default banner to
        // the end-date banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_300))
        assertFalse(viewModel.state.value.showDefaultBottomBanner)
        assertTrue(viewModel.state.value.showSelectEndDateBanner)
        assertTrue(tracked().any { it.startsWith("DateRangeSelectedEvent(") })
    }

    @Test
    fun aCompleteRangeIsClippedToTheDaysMaximumAndStretchedToTheMinimum() {
        val viewModel = viewModel()
        // Eight nights from the Saturday are cut to the 5-night maximum, as the next lines check.
        viewModel.onDateRangeChanged(DateRange(saturday, saturday.plusDays(8)))
        awaitMain { storedDates() != null }
        assertEquals(DateRange(saturday, saturday.plusDays(5)), storedDates())
        assertTrue(tracked().any { it.startsWith("DateRangeEndSelectedEvent(") && "nights=2" in it })

        // One night is below the minimum of 2, so the stored range is stretched to Saturday plus
        // two days.
        viewModel.onDateRangeChanged(DateRange(saturday, saturday.plusDays(1)))
        awaitMain { storedDates() == DateRange(saturday, saturday.plusDays(2)) }
    }

    @Test
    fun withNoVoucherSelectedARangeIsStillClippedAndSavedButNotTracked() {
        val viewModel = viewModel(voucher = false)
        viewModel.onDateRangeChanged(DateRange(saturday, saturday.plusDays(8)))
        awaitMain { viewModel.state.value.selectedDateRange == DateRange(saturday, saturday.plusDays(5)) }
        // Without a selected voucher the clipped range is still applied, but no end-selected event
        // is logged.
        assertFalse(tracked().any { it.startsWith("DateRangeEndSelectedEvent(") })
    }

    @Test
    fun closeGoesBackToTheDatesItOpenedWithOrLastAppliedAndApplyAsksToClose() {
        // The global calendar's save sets the search dates, as viewModel() does here.
        val viewModel = viewModel(stored = DateRange(tuesday, tuesday.plusDays(2)))
        val events = mutableListOf<SelectionType>()
        // UNDISPATCHED starts the collector at once, so the first event cannot be emitted before
        // collection begins.
        val collecting = MainScope().launch(start = CoroutineStart.UNDISPATCHED) { viewModel.eventFlow.collect { events += it } }
        viewModel.onDateRangeChanged(DateRange(saturday, saturday.plusDays(2)))
        // Closing restores the dates the calendar opened with, dropping the Saturday range.
        viewModel.onCloseButtonClicked()
        awaitMain { events.size == 1 }
        assertEquals(DateRange(tuesday, tuesday.plusDays(2)), storedDates())

        viewModel.onDateRangeChanged(DateRange(tuesday, tuesday.plusDays(3)))
        awaitMain { viewModel.state.value.selectedDateRange == DateRange(tuesday, tuesday.plusDays(3)) }
        // Applying stores the Tuesday range; the logged event's departureDate is the range's end.
        viewModel.onApplyDateSelectionButtonClicked()
        awaitMain { events.size == 2 }
        assertTrue(tracked().any { it.startsWith("ApplyDateSelectionEvent(") && "departureDate=${tuesday.plusDays(3)}" in it })
        // Both closing and applying emitted RangeType.
        assertEquals(listOf(SelectionType.RangeType, SelectionType.RangeType), events)

        // Closing drops what was picked since the last apply.
        viewModel.onDateRangeChanged(DateRange(saturday, saturday.plusDays(2)))
        viewModel.onCloseButtonClicked()
        // The restored dates are now the last applied ones, not the ones the screen opened with.
        awaitMain { storedDates() == DateRange(tuesday, tuesday.plusDays(3)) }
        // Cancels the collector so it does not stay on MainScope after the test.
        collecting.cancel()
    }

    @Test
    fun aFailedActivityLoadShowsTheFatalError() {
        // An id the backend has no activity for ends loading in the error state.
        val state = viewModel(activityId = "act-missing").state.value
        assertTrue(state.errorOccurred)
        assertNotNull(state.fatalErrorTitle)
    }
}
