package cookie

import android.webkit.CookieManager
import android.webkit.WebView
import com.norvino.beneficiary.core.settings.BackendSettings
import com.norvino.beneficiary.data.session.SessionStore

/** Hands the app's session to the web pages of its backend as a cookie. */
class CookieHelper(private val backendSettings: BackendSettings, private val session: SessionStore) {

    fun applyCookies(webView: WebView) {
        val cookies = CookieManager.getInstance()
        cookies.setAcceptThirdPartyCookies(webView, true)
        session.token()?.let { cookies.setCookie(backendSettings.baseUrl(), "session=$it") }
    }
}
