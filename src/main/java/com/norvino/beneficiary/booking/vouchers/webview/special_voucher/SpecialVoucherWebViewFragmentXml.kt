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
            lifecycleScope.launch { configureWebView(state.config) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar(args.config.useCustomTopBar) {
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
    override fun mapProgress(url: String?, newProgress: Int): Int = newProgress

    // Content is only shown once a page under the view model's base URL has finished loading
    override fun onPageFinished(view: WebView?, url: String?) {
        val isOwnPage = url?.startsWith(viewModel.baseUrl.orEmpty()).orFalse()
        if (isOwnPage) {
            showWebView()
        }
    }

    // The progress bar is only shown for pages under the view model's base URL
    override fun isLoading(progress: Float, url: String?): Boolean {
        val isOwnPage = url?.startsWith(viewModel.baseUrl.orEmpty()).orFalse()
        // Both the URL check and the base class check must pass before the progress bar is shown.
        return isOwnPage && super.isLoading(progress, url)
    }
}
