/*
 * Hosts a WebView under a Compose top bar and a Compose progress indicator, and leaves loading and
 * authentication to subclasses. onViewCreated applies the web settings, installs the chrome client
 * and shows the loader; a subclass then calls configureWebView to authenticate if needed, install
 * the auth web client and load the page. Progress reports from the chrome client go through two
 * state flows that the progress bar composable collects. When a page finishes, the loader is
 * hidden and the web view shown. Subclasses can change behaviour through mapProgress, isLoading,
 * shouldOverrideUrlLoading and onPageFinished.
 */
package com.norvino.beneficiary.core.lifecycle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.norvino.beneficiary.core.utils.hide
import com.norvino.beneficiary.core.utils.show
import com.norvino.beneficiary.core.webview.WebViewAuth
import com.norvino.beneficiary.domain.webview.WebViewConfig
import cookie.CookieHelper
import databinding.WebViewBinding
import featureflag.FeatureFlagKey
import featureflag.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import result.Result
import shire.ShireService
import theme.AppTheme
import topbar.WebViewTopBarDefaults
import viewmodel.WebViewModel
import webview.topbar.WebViewTopBar

abstract class WebViewFragment<V : WebViewModel<S>, in S> : StatefulFragment<WebViewBinding, V, S>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding =
        WebViewBinding.inflate(inflater, container, false)

    private val featureFlags: FeatureFlags by inject()
    private val shireService: ShireService by inject()
    private val webViewAuth: WebViewAuth by inject(named("AGGREGATOR_WEB_VIEW_AUTH"))
    private val cookieHelper: CookieHelper by inject()

    /**
     * Holds the mapped progress as a percentage from 0 to 100 stored as a float; urlState holds
     * the web view's URL at that moment. Only updateState writes either flow.
     */
    private var progressState = MutableStateFlow(0f)
    private var urlState = MutableStateFlow<String?>(null)

    /**
     * Uses binding, so call this only while the view exists, after onViewCreated.
     */
    protected suspend fun configureWebView(config: WebViewConfig) {
        // Shire authentication runs only when both the config and the feature flag ask for it.
        // createWebViewClient and getUrlToLoad below receive config.useShire alone.
        val shouldUseShire = featureFlags.isEnabled(FeatureFlagKey.WEBVIEW_SHIRE_AUTHENTICATION_FEATURE)
        if (config.useShire && shouldUseShire) {
            // Stop here when the Shire authentication fails
            when (shireService.authenticate()) {
                is Result.Error -> return
                is Result.Success -> Unit
            }
        }

        webViewAuth.setUrl(config.url)

        // The request is passed on to the overridable shouldOverrideUrlLoading, and the third
        // callback argument is dropped.
        binding.webview.webViewClient = webViewAuth.createWebViewClient(
            shouldUseShire = config.useShire,
            coroutineScope = lifecycleScope,
            onShireServiceFailure = { },
            shouldOverrideUrlLoading = { view, request, _ -> shouldOverrideUrlLoading(view, request) },
            trackPage = null,
            onPageFinished = ::onPageFinished,
        )

        val urlToLoad = webViewAuth.getUrlToLoad(config.useShire)

        // Because of also, loadUrl runs only after applyCookies has returned.
        cookieHelper.applyCookies(binding.webview).also {
            binding.webview.loadUrl(urlToLoad)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Settings and the chrome client are in place before a subclass can call configureWebView,
        // so progress from the first load is reported.
        configureWebSettings()
        setupProgressBar()
        setupLoadingView()
    }

    /**
     * The default only reveals the web view. An override that skips super must call showWebView
     * itself, or the loader stays on screen.
     */
    open fun onPageFinished(view: WebView?, url: String?) {
        showWebView()
    }

    override fun onDestroyView() {
        // Detaches the chrome client, whose anonymous object refers back to this fragment, before
        // the view is torn down.
        binding.webview.webChromeClient = null
        super.onDestroyView()
    }

    private fun setupProgressBar() {
        binding.progressBar.setContent {
            val progress by progressState.collectAsStateWithLifecycle()
            val url by urlState.collectAsStateWithLifecycle()
            // For example, progress 42 shows the bar at 0.42, while 0 or 100 removes it.
            if (isLoading(progress, url)) {
                LinearProgressIndicator(
                    // Progress is kept as a percentage, the indicator expects a fraction
                    progress = { progress / 100f },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp),
                    color = AppTheme.progress,
                    trackColor = AppTheme.progressTrack,
                )
            }
        }
    }

    /**
     * The default ignores url. The bar shows only strictly between 0 and 100.
     */
    open fun isLoading(progress: Float, url: String?): Boolean {
        return progress > 0f && progress < 100f
    }

    private fun configureWebSettings() {
        binding.webview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
        }
        binding.webview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        binding.webview.webChromeClient = createChromeClient()
    }

    /**
     * Uses binding, so subclasses call it after the view is created. The custom bar also gets back
     * and forward navigation.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    protected fun setupTopBar(useCustomTopBar: Boolean, onCloseClick: () -> Unit) {
        binding.topBar.setContent {
            if (useCustomTopBar) {
                WebViewTopBar(
                    onCloseClick = onCloseClick,
                    goBack = ::goBack,
                    goForward = ::goForward,
                )
            } else {
                TopAppBar(
                    title = WebViewTopBarDefaults.title(),
                    actions = {
                        IconButton(
                            onClick = { onCloseClick() },
                            content = WebViewTopBarDefaults.closeIcon(),
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.topBar),
                )
            }
        }
    }

    private fun createChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Reports that arrive without a view are dropped and leave the state unchanged.
                if (view != null) {
                    val url = view.url
                    val mappedProgress = mapProgress(url, newProgress)
                    // Progress is first passed through mapProgress, so subclasses can rescale it
                    // per URL before the bar sees it.
                    updateState(progress = mappedProgress, url = url)
                }
            }
        }
    }

    private fun updateState(progress: Int, url: String?) {
        urlState.value = url
        progressState.value = progress.toFloat()
    }

    /**
     * Returns the WebView's own progress unchanged.
     */
    open fun mapProgress(url: String?, newProgress: Int): Int = newProgress

    open fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?) = false

    /**
     * Steps back through web history first, then the navigation back stack, and finishes the
     * activity when neither has an entry.
     */
    private fun goBack() {
        if (binding.webview.canGoBack()) binding.webview.goBack()
        else if (findNavController().popBackStack().not()) {
            activity?.finish()
        }
    }

    /**
     * Does nothing when there is no forward history.
     */
    private fun goForward() {
        if (binding.webview.canGoForward()) {
            binding.webview.goForward()
        }
    }

    private fun setupLoadingView() {
        // Shows the loader at start; it stays until showWebView hides it.
        binding.loadingContainer.setup(showLoader = true)
    }

    protected fun showWebView() {
        hide(binding.loadingContainer)
        show(binding.webview)
    }
}
