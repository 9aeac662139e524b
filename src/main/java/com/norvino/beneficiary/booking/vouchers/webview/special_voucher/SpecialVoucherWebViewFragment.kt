/*
 * Shows a special voucher page in a Compose web view, topped by a bar with a close button. The
 * fragment reads its UI state from the view model and renders nothing until that state carries a
 * config. The close click goes only to the view model, and leaving the screen happens only when a
 * NavigateBack event comes back on the view model's event flow.
 */
package com.norvino.beneficiary.booking.vouchers.webview.special_voucher

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.norvino.beneficiary.core.lifecycle.fragment.ComposeFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import specialvoucher.SpecialVoucherWebViewViewModel
import specialvouchermodel.SpecialVoucherWebViewEvent
import theme.AppColors
import webview.WebView

internal class SpecialVoucherWebViewFragment : ComposeFragment<SpecialVoucherWebViewViewModel>() {

    override val viewModel: SpecialVoucherWebViewViewModel by viewModel()

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun FragmentContent() {
        // Collection pauses while the lifecycle is below started, and each new state triggers
        // recomposition.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        val config = uiState.config
        val eventFlow = viewModel.events

        // Leaves the screen when the view model asks to go back
        LaunchedEffect(Unit) {
            // The Unit key starts this collector once when the content enters composition, and
            // launchIn ties it to the effect's scope, so it is cancelled when the content leaves.
            eventFlow.onEach {
                if (it == SpecialVoucherWebViewEvent.NavigateBack) {
                    findNavController().popBackStack()
                }
            }.launchIn(this)
        }

        // While config is null, neither the web view nor its top bar is shown, so the close button
        // only appears after a config has arrived.
        if (config != null) {
            WebView(
                config = config,
                topAppBar = {
                    TopAppBar(
                        title = {},
                        actions = {
                            IconButton(onClick = viewModel::onBackButtonPressed) {
                                Icon(imageVector = Icons.Default.Close, contentDescription = null)
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = AppColors.topBarBackground,
                        ),
                    )
                },
                loadingContent = {},
            )
        }
    }
}
