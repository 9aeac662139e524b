/*
 * Shows the view model's vouchers in two lazy sections, active above expired, and turns its
 * one-off events into navigation. Once the view exists, it triggers a load and starts one
 * collector for each event flow in the view's lifecycle scope. The view model selects a tapped
 * voucher before emitting it, so each navigation follows a completed selection.
 */
package com.norvino.beneficiary.home

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norvino.beneficiary.R
import com.norvino.beneficiary.core.lifecycle.fragment.ComposeFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import resources.StringRes
import vouchers.composables.vouchersList

/** The home screen: the active and the expired vouchers of the signed-in user; a tapped voucher opens the global calendar, its exchange
 * button the special-voucher page. */
class HomeFragment : ComposeFragment<HomeViewModel>() {

    override val viewModel: HomeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation, so the lists reload whenever the view is rebuilt.
        viewModel.load()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selected.collect { findNavController().navigate(R.id.open_global_calendar) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.exchanges.collect { findNavController().navigate(R.id.open_special_voucher) }
        }
    }

    @Composable
    override fun FragmentContent() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        LazyColumn {
            // Both lists are null until load finishes, since HomeState starts with no lists.
            vouchersList(false, StringRes.homepage_section_title_active, state.active, viewModel::onVoucherClick, {}, viewModel::onChangeBoxClick)
            vouchersList(true, StringRes.homepage_section_title_expired, state.expired, viewModel::onVoucherClick, {}, viewModel::onChangeBoxClick)
        }
    }
}
