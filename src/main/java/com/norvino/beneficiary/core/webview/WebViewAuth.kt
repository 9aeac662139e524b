package com.norvino.beneficiary.core.webview

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.Result
import shire.ShireService

/** The web pages that need the user's Shire session: the URL to load, and the client that keeps the session. */
class WebViewAuth(private val shireService: ShireService) {

    private var url: String = ""

    fun setUrl(url: String) {
        this.url = url
    }

    /** The URL with the Shire token when the page needs it. */
    fun getUrlToLoad(useShire: Boolean): String {
        val token = shireService.token?.takeIf { useShire } ?: return url
        return url + (if ("?" in url) "&" else "?") + "shire_token=" + token
    }

    /**
     * A client that hands each navigation to [shouldOverrideUrlLoading] (with the URL asked for) and each
     * finished page to [onPageFinished]; with Shire, a page that starts without a session opens a new one,
     * and [onShireServiceFailure] hears when that fails.
     */
    fun createWebViewClient(
        shouldUseShire: Boolean,
        coroutineScope: CoroutineScope,
        onShireServiceFailure: () -> Unit,
        shouldOverrideUrlLoading: (WebView?, WebResourceRequest?, String?) -> Boolean,
        trackPage: ((String?) -> Unit)?,
        onPageFinished: (WebView?, String?) -> Unit,
    ): WebViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
            shouldOverrideUrlLoading(view, request, request?.url?.toString())

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            trackPage?.invoke(url)
            if (shouldUseShire && shireService.token == null) coroutineScope.launch {
                if (shireService.authenticate() is Result.Error) onShireServiceFailure()
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) = onPageFinished(view, url)
    }
}
