/*
 * Drives a partner booking calendar screen. On creation it loads the selected voucher, the
 * activity's availability parameters and a flow of the relevant date range, then fills
 * PartnerCalendarState with formatted dates, duration limits, daily availability, price and
 * banners. A parallel observer repeats that rendering for every later emission. User picks go
 * through onDateRangeChanged, which clips them to the start day's minimum and maximum durations
 * and passes them to the dates search criteria. The fields selectedVoucher, availabilityParams and
 * dateRange are shared by all paths: no voucher means no analytics, and no availability parameters
 * means no rendering or range handling.
 */
package app.calendar2

import activity.DetailedActivity.AvailabilityParams
import activitydetails.GetSelectedDetailedActivityUseCase
import analytics.AnalyticsHelper
import androidx.lifecycle.viewModelScope
import availability.ActivityAvailabilityDelegate
import base.BaseViewModel
import bookingsearch.GetRelevantDateRangeFlowUseCase
import bookingsearch.ResetBookingTempSearchCriteriaUseCase
import bookingsearch.SaveBookingTempSearchCriteriaUseCase
import booking.banner.AvailabilityResolver
import booking.banner.CalendarStatusMapper
import booking.banner.PartnerCalendarState
import booking.banner.SelectionType
import com.norvino.beneficiary.booking.activities.calendar.PartnerCalendarFragmentArgs
import datesearch.SetDatesSearchCriteriaUseCase
import model.DateRange
import events.ApplyDateSelectionEvent
import events.DateRangeEndSelectedEvent
import events.DateRangeSelectedEvent
import events.DateSelectionEvent
import events.LegacyDateSelectionEvent
import globalcalendar.GetGlobalCalendarMaxDaySelectionUseCase
import kotlin.math.max
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import language.LanguageManagerLegacy
import status.ResolvedStatus
import summary.SummaryBuilder
import result.Result
import formatting.formatDate
import utils.orDefault
import utils.orFalse
import model.SelectedVoucher
import voucher.GetSelectedVoucherUseCase

/**
 * State starts as a default PartnerCalendarState. Navigation-style outcomes are sent as
 * SelectionType values through the base class's events.
 */
class PartnerCalendarViewModel(
    private val partnerCalendarFragmentArgs: PartnerCalendarFragmentArgs,
    private val languageManagerLegacy: LanguageManagerLegacy,
    private val getRelevantDateRangeFlowUseCase: GetRelevantDateRangeFlowUseCase,
    private val getSelectedDetailedActivityUseCase: GetSelectedDetailedActivityUseCase,
    private val setDatesSearchCriteriaUseCase: SetDatesSearchCriteriaUseCase,
    private val saveBookingTempSearchCriteriaUseCase: SaveBookingTempSearchCriteriaUseCase,
    private val availabilityResolver: AvailabilityResolver,
    private val resetBookingTempSearchCriteriaUseCase: ResetBookingTempSearchCriteriaUseCase,
    private val analyticsHelper: AnalyticsHelper,
    private val getSelectedVoucherUseCase: GetSelectedVoucherUseCase,
    private val calendarStatusMapper: CalendarStatusMapper,
    private val activityAvailabilityDelegate: ActivityAvailabilityDelegate,
    getGlobalCalendarMaxDaySelectionUseCase: GetGlobalCalendarMaxDaySelectionUseCase
) : BaseViewModel<PartnerCalendarState, SelectionType>(
    PartnerCalendarState()
) {
    private var selectedVoucher: SelectedVoucher? = null
    /**
     * Set once in init, and only when the activity loads. The observer and onDateRangeChanged both
     * do nothing while it is null.
     */
    private var availabilityParams: AvailabilityParams? = null
    /**
     * Holds the most recent range seen, either the flow's first value or a later emission.
     * onApplyDateSelectionButtonClicked reads it for tracking.
     */
    private var dateRange: DateRange? = null
    /**
     * Global cap on selection length, read once at construction. It is used only when the start
     * day has no maximum of its own.
     */
    private val maxDuration = getGlobalCalendarMaxDaySelectionUseCase().toInt()

    init {
        viewModelScope.launch {
            // A failed voucher load is not fatal. It only leaves selectedVoucher null, which turns
            // off every analytics event in this class.
            selectedVoucher = try {
                getSelectedVoucherUseCase()
            } catch (e: Exception) {
                null
            }

            // On error the screen switches to the fatal error state and nothing else is loaded, so
            // availabilityParams stays null and later range changes are ignored.
            when (val availabilityParamsResult = getSelectedDetailedActivityUseCase()) {
                is Result.Error -> {
                    showUnexpectedError()
                    return@launch
                }

                is Result.Success -> availabilityParams = availabilityParamsResult.value
            }
            // The success case is kept whole so the flow itself can be used both for the observer
            // and for the first value.
            val dateFlow: Result.Success<Flow<DateRange?>> = when (val resolvedDateRangeFlow = getRelevantDateRangeFlowUseCase()) {
                is Result.Error -> {
                    showUnexpectedError()
                    return@launch
                }

                is Result.Success -> resolvedDateRangeFlow
            }
            // The observer is started only after availabilityParams is assigned, because it
            // returns at once if that field is still null.
            launch { setupDateRangeObserver(dateFlow.value) } // Launch in parallel
            // The field starts from the first emitted range; the observer keeps it at each later one.
            dateRange = dateFlow.value.first()
            // availabilityParams is always non-null here after the error branch returned; let only
            // narrows the mutable field to a stable value.
            availabilityParams?.let { a ->
                sendDateSelectionAnalytics(a, dateRange)
                val maxDurationByDayOfWeek =
                    a.calendarParams().getDailyAvailability(dateRange?.start)?.productAvailability?.getMaxDuration()
                val minDurationByDayOfWeek =
                    a.calendarParams().getDailyAvailability(dateRange?.start)?.productAvailability?.getMinDuration()

                // The minimum is never below the included nights. For example, a day minimum of 2
                // with quantity() 3 gives 3, and no day minimum also gives 3.
                val minDuration = max(minDurationByDayOfWeek.orDefault(0), a.quantity())
                // The start day's own maximum wins. If the start day has none, or the range is
                // null, the global cap is used.
                val maxDuration = maxDurationByDayOfWeek.orDefault(this@PartnerCalendarViewModel.maxDuration)

                // The availability shown in the calendar is limited by the same maximum that is
                // shown in the banner.
                val availabilityStatus =
                    calendarStatusMapper.limitAvailability(a.calendarParams(), dateRange, maxDuration)
                val summaryBar = availabilityResolver.buildSummary(dateRange, a)

                // Applying is allowed only with a non-null range whose availability check resolves
                // to a selectable status.
                val canApplyDatesSelection =
                    dateRange != null && ResolvedStatus.isSelectable(
                        activityAvailabilityDelegate.checkAvailability(
                            dateRange!!,
                            availabilityStatus
                        )
                    )

                // This first render is the only update that clears isLoading, the error flag and
                // the fatal texts, and that sets includedNights.
                uiState.update {
                    // The end date is left out when it equals the start. A range starting and
                    // ending on the same day shows only the start date. Unlike the observer, the
                    // default banner here depends only on the range being null.
                    it.copy(
                        isLoading = false,
                        errorOccurred = false,
                        selectedDateRange = dateRange,
                        selectedStartDate = dateRange?.start?.formatDate("dd MMM yyyy"),
                        selectedEndDate = dateRange?.end?.takeIf { date -> date != dateRange?.start }?.formatDate("dd MMM yyyy"),
                        minDuration = minDuration,
                        maxDuration = maxDuration,
                        maxDurationBanner = maxDurationByDayOfWeek,
                        includedNights = a.quantity(),
                        calendarMinSelection = minDuration,
                        extraNights = availabilityResolver.formatNightCount(dateRange, a.quantity()),
                        availability = availabilityStatus.getDailyAvailabilities()
                            .map { day -> with(CalendarStatusMapper) { day.toStayInfo() } }
                            .toImmutableList(),
                        showPriceBreakdownButton = dateRange != null,
                        totalPrice = summaryBar.formattedTotalPrice(languageManagerLegacy.currentLanguage()),
                        canApplySelectedDate = canApplyDatesSelection,
                        bottomBanner = dateRange?.let {
                            // The bottom status is built only for a non-null range, and otherwise
                            // stays null.
                            calendarStatusMapper.createStatus(
                                it,
                                availabilityStatus
                            )
                        },
                        showDefaultBottomBanner = dateRange == null,
                        showSelectEndDateBanner = false,
                        fatalErrorTitle = null,
                        fatalErrorDescription = null
                    )
                }
            }
        }
    }

    /**
     * Sends nothing without a loaded voucher. The event class is chosen from the fragment
     * arguments, and both kinds carry the same fields.
     */
    private fun sendDateSelectionAnalytics(
        a: AvailabilityParams,
        dateRange: DateRange?
    ) {
        selectedVoucher?.let { c ->
            val summaryBar = availabilityResolver.buildSummary(dateRange, a)

            // Legacy calendars get LegacyDateSelectionEvent and all others get DateSelectionEvent.
            when (partnerCalendarFragmentArgs.isLegacyCalendar()) {
                true -> {
                    analyticsHelper.track(
                        LegacyDateSelectionEvent(
                            destination = c.details()?.destination(),
                            activityName = a.activityName(),
                            arrivalDate = dateRange?.start,
                            departureDate = dateRange?.end,
                            nights = a.quantity(),
                            durationInDays = dateRange?.durationInDays(a.quantity()),
                            status = availabilityResolver.resolveStatus(
                                dateRange,
                                a.calendarParams().getDailyAvailabilities()
                            )?.trackingValue(),
                            totalPrice = summaryBar.formattedTotalPrice(languageManagerLegacy.currentLanguage())
                        )
                    )
                }

                false -> {
                    analyticsHelper.track(
                        DateSelectionEvent(
                            destination = c.details()?.destination(),
                            activityName = a.activityName(),
                            arrivalDate = dateRange?.start,
                            departureDate = dateRange?.end,
                            nights = a.quantity(),
                            durationInDays = dateRange?.durationInDays(a.quantity()),
                            status = availabilityResolver.resolveStatus(
                                dateRange,
                                a.calendarParams().getDailyAvailabilities()
                            )?.trackingValue(),
                            totalPrice = summaryBar.formattedTotalPrice(languageManagerLegacy.currentLanguage())
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher. collectLatest cancels the processing of one range when the next
     * arrives, so only the newest range finishes updating the state.
     */
    private suspend fun setupDateRangeObserver(dateRangeFlow: Flow<DateRange?>) =
        withContext(Dispatchers.Main) {
            val availabilityParams = availabilityParams ?: return@withContext
            // Holds the delayed banner coroutine started for the previous emission.
            var job: Job? = null

            dateRangeFlow.collectLatest { dateRange ->
                job?.cancel() // cancel the previous job
                // Keeps the shared field equal to the last emitted range, so the apply button
                // tracks what the screen shows.
                this@PartnerCalendarViewModel.dateRange = dateRange

                val summaryBar = availabilityResolver.buildSummary(dateRange, availabilityParams)

                val maxDurationByDayOfWeek =
                    availabilityParams.calendarParams().getDailyAvailability(dateRange?.start)?.productAvailability?.getMaxDuration()
                val minDurationByDayOfWeek =
                    availabilityParams.calendarParams().getDailyAvailability(dateRange?.start)?.productAvailability?.getMinDuration()

                // The limits are derived just as in init, so each emission can change the minimum
                // and maximum when the start day changes.
                val minDuration = max(minDurationByDayOfWeek.orDefault(0), availabilityParams.quantity())
                val maxDuration = maxDurationByDayOfWeek.orDefault(this@PartnerCalendarViewModel.maxDuration)

                val result =
                    calendarStatusMapper.limitAvailability(availabilityParams.calendarParams(),dateRange, maxDuration)

                // null and unavailable ranges both disable the apply button.
                val canApplySelectedDateRange = dateRange != null &&
                        ResolvedStatus.isSelectable(activityAvailabilityDelegate.checkAvailability(dateRange, result))

                uiState.update {
                    it.copy(
                        selectedDateRange = dateRange,
                        selectedStartDate = dateRange?.start?.formatDate("dd MMM yyyy"),
                        selectedEndDate = dateRange?.end?.takeIf { date -> date != dateRange.start }?.formatDate("dd MMM yyyy"),
                        minDuration = minDuration,
                        maxDuration = maxDuration,
                        maxDurationBanner = maxDurationByDayOfWeek,
                        calendarMinSelection = minDuration,
                        extraNights = availabilityResolver.formatNightCount(
                            dateRange,
                            availabilityParams.quantity()
                        ),
                        availability = result.getDailyAvailabilities()
                            .map { day -> with(CalendarStatusMapper) { day.toStayInfo() } }
                            .toImmutableList(),
                        showPriceBreakdownButton = dateRange != null,
                        totalPrice = summaryBar.formattedTotalPrice(languageManagerLegacy.currentLanguage()),
                        canApplySelectedDate = canApplySelectedDateRange,
                        bottomBanner = dateRange?.let {
                            calendarStatusMapper.createStatus(
                                it,
                                result
                            )
                        },
                        showDefaultBottomBanner = dateRange == null || dateRange.isStartOnly(),
                        showSelectEndDateBanner = false
                    )
                }
                // The launch call runs in the withContext scope, not in the collectLatest block,
                // so collectLatest cannot cancel it. That is why the previous job is cancelled by
                // hand at the top of each emission.
                job = launch {
                    // Timeline for a start-only pick: the default banner is hidden at 5000 ms and
                    // the end-date prompt appears at 5300 ms. Any new emission within that window
                    // cancels both steps.
                    kotlinx.coroutines.delay(5000)
                    // The check uses the range captured for this emission, not the shared field.
                    if (dateRange != null && dateRange.isStartOnly() && isActive) {
                        // First hide the current banner
                        uiState.update {
                            it.copy(showDefaultBottomBanner = false)
                        }
                        // The short pause lets the default banner disappear before the end-date
                        // banner is shown. isActive is checked again because cancellation can
                        // arrive during this pause.
                        kotlinx.coroutines.delay(300)
                        // Then show the new banner
                        if (isActive) {
                            uiState.update {
                                it.copy(showSelectEndDateBanner = true)
                            }
                        }
                    }
                }
            }
        }

    /**
     * Fixed English texts are used. Clearing isLoading here keeps the loader from staying on after
     * a failed start.
     */
    private fun showUnexpectedError() = uiState.update {
        it.copy(
            isLoading = false,
            errorOccurred = true,
            fatalErrorTitle = "An unexpected error has occurred",
            fatalErrorDescription = "We are tracking this error and we are working on a solution, for now, we would ask you to please restart your app"
        )
    }

    /**
     * The event uses the dateRange field, which holds the range last emitted, as the screen shows it.
     */
    fun onApplyDateSelectionButtonClicked() {
        // Tracking needs both a voucher and activity parameters. The save and the navigation event
        // below happen either way.
        selectedVoucher?.let { sc ->
            availabilityParams?.let { a ->
                val currentSummaryBar = availabilityResolver.buildSummary(dateRange, a)
                analyticsHelper.track(
                    ApplyDateSelectionEvent(
                        destination = sc.details()?.destination(),
                        activityName = a.activityName(),
                        arrivalDate = dateRange?.start,
                        departureDate = dateRange?.end,
                        nights = a.quantity(),
                        durationInDays = dateRange?.durationInDays(a.quantity()),
                        status = availabilityResolver.resolveStatus(
                            dateRange,
                            a.calendarParams().getDailyAvailabilities()
                        )?.trackingValue(),
                        totalPrice = currentSummaryBar.formattedTotalPrice(languageManagerLegacy.currentLanguage())
                    )
                )
            }
        }
        // The event is emitted only after the temp criteria are saved, so a listener reacting to
        // RangeType sees the saved state.
        viewModelScope.launch {
            saveBookingTempSearchCriteriaUseCase()
            events.emit(SelectionType.RangeType)
        }
    }

    /**
     * Emits the same RangeType as apply, but resets the temp search criteria instead of saving
     * them.
     */
    fun onCloseButtonClicked() {
        viewModelScope.launch {
            resetBookingTempSearchCriteriaUseCase()
            events.emit(SelectionType.RangeType)
        }
    }

    /**
     * Clips a user's range to the start day's limits, passes it to the search criteria, and tracks
     * start-only or complete picks.
     */
    fun onDateRangeChanged(dateRangeParam: DateRange?) {
        var dateRange = dateRangeParam
        // Without a loaded activity, a range change is ignored completely. Without a voucher, it is
        // clipped and saved but not tracked.
        availabilityParams?.let { a ->
            val minHighlightedDuration = a.calendarParams().getDailyAvailability(
                dateRange?.start
            )?.productAvailability?.getMinDuration().orDefault(0)
            // Same floor as the displayed minimum: the larger of the day minimum and the included
            // nights.
            val minSelectionDuration = max(minHighlightedDuration, a.quantity())

            val currentMaxDurationByDayOfWeek = a.calendarParams().getDailyAvailability(
                dateRange?.start
            )
                ?.productAvailability?.getMaxDuration().orDefault(maxDuration)
            // Only complete ranges are clipped, and start-only or null ranges pass unchanged. The
            // maximum is checked first. If lengthInDays() gives 11 and the cap is 7, the end
            // becomes start plus 7 days.
            dateRange = dateRange?.let { dateRange ->
                when {
                    dateRange.isComplete && dateRange.lengthInDays() > currentMaxDurationByDayOfWeek -> {
                        // Clip the selection to the maximum duration
                        dateRange.copy(
                            end = dateRange.start.plusDays(currentMaxDurationByDayOfWeek.toLong())
                        )

                    }

                    // Too short ranges are extended. With quantity() 3 and lengthInDays() 1, the
                    // end becomes start plus 3 days.
                    dateRange.isComplete && dateRange.lengthInDays() < minSelectionDuration -> {
                        dateRange.copy(
                            end = dateRange.start.plusDays(minSelectionDuration.toLong())
                        )
                    }

                    else -> dateRange
                }
            }
            // A val snapshot gives the launched coroutine the clipped range as it is at this
            // point, not the mutable local.
            val clippedRange = dateRange
            // Storing the criteria runs asynchronously, and the tracking below does not wait for
            // it.
            viewModelScope.launch {
                setDatesSearchCriteriaUseCase(clippedRange)
            }

            // Without a voucher the method returns here, after the range has already been passed
            // on.
            val c = selectedVoucher ?: return
            val currentSummaryBar = availabilityResolver.buildSummary(dateRange, a)

            // A start-only range is tracked as a range start and a complete one as a range end. A
            // null range sends nothing.
            if (dateRange?.isStartOnly().orFalse()) {
                analyticsHelper.track(
                    DateRangeSelectedEvent(
                        destination = c.details()?.destination(),
                        activityName = a.activityName(),
                        arrivalDate = dateRange?.start,
                        departureDate = dateRange?.end,
                        nights = a.quantity(),
                        durationInDays = dateRange?.durationInDays(a.quantity()),
                        status = availabilityResolver.resolveStatus(
                            dateRange,
                            a.calendarParams().getDailyAvailabilities()
                        )?.trackingValue(),
                        totalPrice = currentSummaryBar.formattedTotalPrice(languageManagerLegacy.currentLanguage()),
                        legacyCalendar = partnerCalendarFragmentArgs.isLegacyCalendar()
                    )
                )
            } else if (dateRange?.isComplete.orFalse()) {
                // The end event also carries a summary built from the activity, the voucher and
                // the resolved status tracking value.
                analyticsHelper.track(
                    DateRangeEndSelectedEvent(
                        destination = c.details()?.destination(),
                        activityName = a.activityName(),
                        arrivalDate = dateRange?.start,
                        departureDate = dateRange?.end,
                        nights = a.quantity(),
                        durationInDays = dateRange?.durationInDays(a.quantity()),
                        status = availabilityResolver.resolveStatus(
                            dateRange,
                            a.calendarParams().getDailyAvailabilities()
                        )?.trackingValue(),
                        totalPrice = currentSummaryBar.formattedTotalPrice(languageManagerLegacy.currentLanguage()),
                        pricesFetchedOnFirstSelection = partnerCalendarFragmentArgs.isLegacyCalendar(),
                        summaryWidget = SummaryBuilder.build(
                            a,
                            c,
                            availabilityResolver.resolveStatus(
                                dateRange,
                                a.calendarParams().getDailyAvailabilities()
                            )?.trackingValue()
                        )
                    )
                )
            }
        }
    }

    /**
     * Asks the screen, through a SingleDateType event, to show the price breakdown.
     */
    fun onShowPriceBreakdownButtonClicked() {
        viewModelScope.launch {
            events.emit(SelectionType.SingleDateType)
        }
    }
}
