package com.norvino.beneficiary.booking.vouchers.webview.special_voucher

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.norvino.beneficiary.core.lifecycle.fragment.WebViewFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import specialvoucher.SpecialVoucherWebViewFragmentXmlArgs
import specialvoucher.SpecialVoucherWebViewXmlViewModel
import specialvouchermodel.SpecialVoucherWebViewState
import utils.orFalse

internal class SpecialVoucherWebViewFragmentXml :
    WebViewFragment<SpecialVoucherWebViewXmlViewModel, SpecialVoucherWebViewState>() {

    private val args by navArgs<SpecialVoucherWebViewFragmentXmlArgs>()

    override val viewModel: SpecialVoucherWebViewXmlViewModel by viewModel()

    override fun onStateChanged(state: SpecialVoucherWebViewState) {
        if (state is SpecialVoucherWebViewState.ConfigLoaded) {
            // Loading runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
            // destroyed before it completes.
            lifecycleScope.launch { loadConfig(state.config) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(args.config) {
            // popBackStack returns false when there is nothing to pop. The activity is then
            // finished so the close action still leaves the screen.
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }
    }

    /**
     * Progress is returned unchanged and the url is not used.
     */
    override fun adjustProgress(url: String?, state: Int): Int = state

    // Content is only shown once a page under the view model's base URL has finished loading
    override fun onPageFinished(view: WebView?, url: String?) {
        val shouldOverrideUrl = url?.startsWith(viewModel.baseUrl.orEmpty()).orFalse()
        if (shouldOverrideUrl) {
            showContent()
        }
    }

    // Errors are only reported for pages under the view model's base URL
    override fun shouldDisplayErrorView(progress: Float, url: String?): Boolean {
        val shouldDisplayErrorView = url?.startsWith(viewModel.baseUrl.orEmpty()).orFalse()
        // Both the URL check and the base class check must pass before the error view is shown.
        return shouldDisplayErrorView && super.shouldDisplayErrorView(progress, url)
    }
}
