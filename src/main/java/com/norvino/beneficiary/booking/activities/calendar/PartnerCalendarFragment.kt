/*
 * Draws the partner calendar screen in Compose from the view model's state flow and turns its
 * one-time events into navigation or a dialog. Koin builds the view model from the fragment's
 * navigation arguments. On each recomposition the latest state is read. If an error is set, the
 * whole screen is replaced by the error's title and description. Otherwise the screen stacks a
 * header, the calendar, a status banner and a total row with its apply button, and every user
 * action is forwarded to a view-model method.
 */
package com.norvino.beneficiary.booking.activities.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.calendar2.PartnerCalendarViewModel
import booking.banner.BookingStatus
import booking.banner.PartnerCalendarState
import booking.banner.SelectionType
import calendar.composables.PartnerCalendarHeader
import com.norvino.beneficiary.core.lifecycle.fragment.ComposeFragment
import model.DateRange
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate
import resources.R
import theme.AppColors
import theme.AppTypography
import ui.calendar.Calendar
import utils.format

/** The partner calendar: the dates of a stay at one activity, with its prices, limits, status and total. */
class PartnerCalendarFragment : ComposeFragment<PartnerCalendarViewModel>() {

    private val args by navArgs<PartnerCalendarFragmentArgs>()

    /**
     * parametersOf passes the navigation arguments to the view model's Koin definition, so the
     * view model is built from them.
     */
    override val viewModel: PartnerCalendarViewModel by viewModel { parametersOf(args) }

    @Composable
    override fun FragmentContent() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // remember keeps the dialog flag across recompositions but does not save it, so the dialog
        // is gone once the fragment's view is rebuilt.
        var showPriceBreakdown by remember { mutableStateOf(false) }
        // Because the key is Unit, the collector starts once when this content enters composition
        // and stops when it leaves.
        LaunchedEffect(Unit) {
            viewModel.eventFlow.collect {
                when (it) {
                    // A range event closes the screen by popping the back stack; a single-date
                    // event opens the price breakdown instead.
                    SelectionType.RangeType -> findNavController().popBackStack()
                    SelectionType.SingleDateType -> showPriceBreakdown = true
                }
            }
        }
        // The dialog is drawn before the error check, so it can still show over the error content.
        if (showPriceBreakdown) PriceBreakdown(state) { showPriceBreakdown = false }
        if (state.errorOccurred) {
            Column(Modifier.padding(16.dp)) {
                Text(state.fatalErrorTitle.orEmpty(), style = AppTypography.title)
                Text(state.fatalErrorDescription.orEmpty(), style = AppTypography.body)
            }
            // Returning early skips the header, calendar and buttons for as long as the error flag
            // is set.
            return
        }
        Column(Modifier.fillMaxSize()) {
            PartnerCalendarHeader(
                state.selectedDateRange, state.selectedStartDate, state.selectedEndDate,
                state.minDuration, state.maxDurationBanner, state.includedNights, viewModel::onCloseButtonClicked,
            )
            val days = state.availability
            // With no availability days the calendar spans only today. Otherwise it runs from the
            // first listed day to the last, which needs the list to be in date order.
            val calendarRange = if (days.isEmpty()) DateRange(LocalDate.now(), LocalDate.now())
            else DateRange(days.first().date, days.last().date)
            // The calendar takes calendarMinSelection and maxDuration, while the header shows
            // minDuration and maxDurationBanner. Each range change is reported back to the view
            // model.
            Calendar(
                calendarRange, state.selectedDateRange, state.includedNights, state.calendarMinSelection,
                state.maxDuration, days, Modifier.weight(1f), onRangeChanged = viewModel::onDateRangeChanged,
            )
            BottomBanner(state.bottomBanner, state.showDefaultBottomBanner, state.showSelectEndDateBanner)
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(stringResource(R.string.partner_calendar_total), style = AppTypography.caption)
                    Text(state.totalPrice, style = AppTypography.bodyStrong)
                    if (state.showPriceBreakdownButton) {
                        TextButton(onClick = viewModel::onShowPriceBreakdownButtonClicked) {
                            Text(stringResource(R.string.partner_calendar_price_breakdown), style = AppTypography.button)
                        }
                    }
                }
                Button(onClick = viewModel::onApplyDateSelectionButtonClicked, enabled = state.canApplySelectedDate) {
                    Text(stringResource(R.string.partner_calendar_apply))
                }
            }
        }
    }

    /** The breakdown of the picked stay: its included nights, extra nights and total. */
    @Composable
    private fun PriceBreakdown(state: PartnerCalendarState, onClose: () -> Unit) {
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.partner_calendar_close)) } },
            title = { Text(stringResource(R.string.partner_calendar_price_breakdown)) },
            text = {
                Column {
                    // Each template is filled from a named pair. includedNights is an Int, so it
                    // is turned into text first; extraNights and totalPrice are passed as they
                    // are.
                    Text(stringResource(R.string.partner_calendar_included_nights).format("included_nights" to state.includedNights.toString()))
                    Text(stringResource(R.string.partner_calendar_extra_nights).format("extra_nights" to state.extraNights))
                    Text(stringResource(R.string.partner_calendar_breakdown_total).format("total_price" to state.totalPrice))
                }
            },
        )
    }

    @Composable
    private fun BottomBanner(status: BookingStatus?, showDefault: Boolean, showSelectEndDate: Boolean) {
        // A booking status wins over the default banner, and the default banner wins over the
        // select-end-date banner. When none of the three applies, nothing is drawn.
        val text = when {
            status != null -> status.description(LocalContext.current)
            showDefault -> stringResource(R.string.partner_calendar_default_banner)
            showSelectEndDate -> stringResource(R.string.partner_calendar_select_end_date_banner)
            else -> return
        }
        // Without a status, the banner uses the secondary background and the primary text colour,
        // and has no top line or icon.
        Column(Modifier.fillMaxWidth().background(colorResource(status?.backgroundColor ?: R.color.secondary_background))) {
            if (status != null) {
                Box(Modifier.fillMaxWidth().height(2.dp).background(colorResource(status.topLineColor)))
            }
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon has no content description, so screen readers skip it and read only the
                // text.
                if (status != null) Icon(painterResource(status.icon), null, Modifier.padding(end = 8.dp).size(20.dp))
                Text(text, style = AppTypography.body.copy(color = status?.let { colorResource(it.textColor) } ?: AppColors.textPrimary))
            }
        }
    }
}
