/*
 * Draws the global calendar in Compose from the state of GlobalCalendarViewModel and turns every
 * tap into a call on that view model. A header shows the included and extra nights beside a close
 * button. The calendar spans today to twelve months ahead, and a footer clears or saves the picked
 * range. The screen pops itself off the back stack only when the view model emits
 * DateSelection.NoSelection on its event flow.
 */
package com.norvino.beneficiary.booking.calendar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import booking.calendar.global.GlobalCalendarViewModel
import calendar.DateSelection
import com.norvino.beneficiary.core.lifecycle.fragment.ComposeFragment
import kotlinx.collections.immutable.persistentListOf
import model.DateRange
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import resources.R
import theme.AppTypography
import ui.calendar.Calendar
import utils.format

/** The global calendar: the search dates of the selected voucher over the coming months. */
class GlobalCalendarFragment : ComposeFragment<GlobalCalendarViewModel>() {

    override val viewModel: GlobalCalendarViewModel by viewModel()

    @Composable
    override fun FragmentContent() {
        // collectAsStateWithLifecycle stops collecting below STARTED, so while the screen is
        // stopped the state stays at its last value.
        val state by viewModel.state.collectAsStateWithLifecycle()
        LaunchedEffect(Unit) {
            // The Unit key starts this collection once for the life of the composition; every
            // event other than NoSelection is ignored here.
            viewModel.eventFlow.collect { if (it == DateSelection.NoSelection) findNavController().popBackStack() }
        }
        // Remembered so that recomposition keeps the same first day instead of reading the clock
        // on each pass.
        val today = remember { LocalDate.now() }
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // format gets the two counts as name-to-text pairs for the resource string;
                // weight(1f) gives the text the width the close button leaves.
                Text(
                    stringResource(R.string.global_calendar_nights)
                        .format("included_nights" to state.includedNights.toString(), "extra_nights" to state.extraNights.toString()),
                    Modifier.weight(1f), style = AppTypography.body,
                )
                // Closing only notifies the view model; navigation happens in the event collector
                // above.
                TextButton(onClick = viewModel::onCloseButtonClicked) { Text(stringResource(R.string.global_calendar_close)) }
            }
            // Selectable dates run from today to MONTHS months ahead, so a screen opened on the
            // 5th of one month reaches the 5th of that month next year. includedNights fills two
            // positional slots, and weight(1f) gives the calendar the height between header and
            // footer.
            Calendar(
                DateRange(today, today.plusMonths(MONTHS)), state.selectedDateRange, state.includedNights,
                state.includedNights, state.maxDuration, persistentListOf(), Modifier.weight(1f),
                onRangeChanged = viewModel::onDateRangeSelected,
            )
            Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = viewModel::onSelectedDateRangeCleared, Modifier.weight(1f)) {
                    Text(stringResource(R.string.global_calendar_clear))
                }
                // Clearing and saving also only call the view model; nothing here navigates on
                // save.
                Button(onClick = viewModel::saveSelectedDateRange) { Text(stringResource(R.string.global_calendar_save)) }
            }
        }
    }

    private companion object {
        /**
         * How far ahead of today, in months, the calendar reaches.
         */
        const val MONTHS = 12L
    }
}
