/*
 * Shows the page at config.url below a top bar, with loadingContent drawn over it until the
 * Android WebView reports that the page has finished. The loading flag is remembered state keyed
 * on config, so a config that is not equal to the last one starts it again as true; the client's
 * onPageFinished callback sets it to false. The factory builds the WebView once with JavaScript
 * on, and update loads config.url only when it differs from the URL the view already has.
 */
package webview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.norvino.beneficiary.domain.webview.WebViewConfig
import android.webkit.WebView as AndroidWebView
import android.webkit.WebViewClient

/** The page of [config] under [topAppBar]; [loadingContent] shows until the page has loaded. */
@Composable
fun WebView(config: WebViewConfig, topAppBar: @Composable () -> Unit, loadingContent: @Composable () -> Unit) {
    var loading by remember(config) { mutableStateOf(true) }
    Column(Modifier.fillMaxSize()) {
        topAppBar()
        Box(Modifier.fillMaxSize()) {
            AndroidView(
                factory = { context ->
                    AndroidWebView(context).apply {
                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: AndroidWebView?, url: String?) {
                                loading = false
                            }
                        }
                    }
                },
                update = { if (it.url != config.url) it.loadUrl(config.url) },
                modifier = Modifier.fillMaxSize(),
            )
            // Box stacks its children in order, so the overlay is drawn over the WebView.
            if (loading) loadingContent()
        }
    }
}
