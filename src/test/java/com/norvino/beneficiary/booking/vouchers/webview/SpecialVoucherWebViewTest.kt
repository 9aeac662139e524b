/*
 * Robolectric tests of the special-voucher web view screen in both its XML and Compose fragment
 * forms, run in MainActivity against the backend that BackendRule starts. openXml launches a new
 * activity, navigates its NavController to the XML destination with a WebViewConfig packed into
 * the arguments, and polls the main looper until that screen is on top. It keeps the controller in
 * navController so that later steps can check where back and close lead. Page loads, client
 * callbacks and history are observed and driven through Robolectric's ShadowWebView rather than
 * through a rendered page.
 */
package com.norvino.beneficiary.booking.vouchers.webview

import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import com.norvino.beneficiary.MainActivity
import com.norvino.beneficiary.R
import com.norvino.beneficiary.booking.vouchers.webview.special_voucher.SpecialVoucherWebViewFragment
import com.norvino.beneficiary.booking.vouchers.webview.special_voucher.SpecialVoucherWebViewFragmentXml
import com.norvino.beneficiary.domain.webview.WebViewConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import specialvoucher.SpecialVoucherWebViewFragmentXmlArgs
import testing.BackendRule
import testing.awaitMain
import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

@RunWith(RobolectricTestRunner::class)
class SpecialVoucherWebViewTest {

    @get:Rule val backend = BackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    private lateinit var navController: NavController

    /**
     * The backend's baseUrl already ends with "/", so the page path is appended directly.
     */
    private fun page() = backend.backend.baseUrl + "pages/special-voucher"

    /** Opens the XML screen from home with [config]; gives the screen once its state has been drawn. */
    private fun openXml(config: WebViewConfig): SpecialVoucherWebViewFragmentXml {
        var fragment: Fragment? = null
        // Each call launches a fresh activity, so navController is overwritten and always refers
        // to the newest one.
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity {
            navController = it.findNavController(R.id.nav_host)
            // The config reaches the screen only through the bundle of these navigation arguments.
            navController.navigate(R.id.special_voucher_xml, SpecialVoucherWebViewFragmentXmlArgs(config).toBundle())
        }
        awaitMain {
            // The nav host is the primary navigation fragment, and its child fragment manager
            // holds the destinations, so last() is the one just pushed over home; the loop retries
            // because the navigation is committed later on the main looper.
            scenario.onActivity { fragment = it.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() }
            fragment is SpecialVoucherWebViewFragmentXml
        }
        // The loop only returns once the type check passed, so this cast holds.
        return fragment as SpecialVoucherWebViewFragmentXml
    }

    /**
     * requireView fails if the fragment's view is not created yet, and !! fails if the layout has
     * no R.id.webview.
     */
    private val SpecialVoucherWebViewFragmentXml.webView: WebView get() = requireView().findViewById<WebView>(R.id.webview)!!

    @Test
    fun loadsTheConfigsUrlWithAndWithoutShire() {
        val plain = openXml(WebViewConfig(page()))
        // Without Shire, the URL from the config is loaded exactly as given.
        awaitMain { shadowOf(plain.webView).lastLoadedUrl == page() }

        // A signed-in session is needed first, because with useShire and no session nothing is
        // loaded (see the next test).
        backend.signIn("ana@example.com", "ana-pass")
        val shire = openXml(WebViewConfig(page(), useShire = true))
        // With useShire the page gets a shire_token query parameter appended; the test allows 15
        // seconds instead of the default 10 for it to appear.
        awaitMain(15_000) { shadowOf(shire.webView).lastLoadedUrl?.startsWith(page() + "?shire_token=") == true }
    }

    @Test
    fun withShireAndNoSessionNothingIsLoaded() {
        val screen = openXml(WebViewConfig(page(), useShire = true))
        // The real sleep gives any background work time to finish, and the single awaitMain pass
        // then runs what it posted to the main looper before the check.
        Thread.sleep(500)
        awaitMain { true }
        // A null lastLoadedUrl means the WebView never received a load call.
        assertNull(shadowOf(screen.webView).lastLoadedUrl)
    }

    @Test
    fun showsThePageOnceAnOwnPageFinishesAndTheProgressOnlyForOwnPages() {
        val screen = openXml(WebViewConfig(page()))
        awaitMain { shadowOf(screen.webView).lastLoadedUrl != null }
        val client = shadowOf(screen.webView).webViewClient
        // A finished load of a foreign URL must not reveal the view, so it stays GONE.
        client.onPageFinished(screen.webView, "https://elsewhere.example/")
        assertEquals(View.GONE, screen.webView.visibility)
        // Only the finish of the configured page itself makes the view VISIBLE.
        client.onPageFinished(screen.webView, page())
        assertEquals(View.VISIBLE, screen.webView.visibility)

        // Of these four cases, only a progress of 50 on the screen's own page counts as loading;
        // 0, 100 and a foreign URL do not.
        assertTrue(screen.isLoading(50f, page()))
        assertFalse(screen.isLoading(0f, page()))
        assertFalse(screen.isLoading(100f, page()))
        assertFalse(screen.isLoading(50f, "https://elsewhere.example/"))
    }

    @Test
    fun theTopBarsCloseLeaves() {
        openXml(WebViewConfig(page()))
        // The Compose top bar's close button is found by its content description and pops the
        // screen back to home.
        compose.onNodeWithContentDescription("Close").performClick()
        awaitMain { navController.currentDestination?.id == R.id.home }
    }

    @Test
    fun backGoesThroughTheWebHistoryFirst() {
        // useCustomTopBar swaps in the bar with back, forward and close controls.
        val screen = openXml(WebViewConfig(page(), useCustomTopBar = true))
        awaitMain { shadowOf(screen.webView).lastLoadedUrl != null }
        // Two pushed entries give the shadow a history to go back through.
        shadowOf(screen.webView).pushEntryToHistory(page())
        shadowOf(screen.webView).pushEntryToHistory(page() + "?step=2")
        // The custom bar's controls: back, forward, close.
        val back = compose.onAllNodes(hasClickAction())[0]
        back.performClick()
        // While the web view has history, back calls goBack once and the screen stays where it is.
        assertEquals(1, shadowOf(screen.webView).goBackInvocations)
        assertEquals(R.id.special_voucher_xml, navController.currentDestination?.id)

        // Once the web view reports no history, back leaves the screen and returns to home.
        shadowOf(screen.webView).setCanGoBack(false)
        back.performClick()
        awaitMain { navController.currentDestination?.id == R.id.home }
    }

    @Test
    fun theComposeScreenDrawsNothingWithoutAConfig() {
        // No voucher is selected, so no config arrives.
        ActivityScenario.launch(MainActivity::class.java).onActivity { it.findNavController(R.id.nav_host).navigate(R.id.special_voucher) }
        // One looper pass lets the navigation and first composition run before the nodes are
        // counted.
        awaitMain { true }
        // Zero clickable nodes means not even the top bar's close action was drawn.
        assertEquals(0, compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size)
    }

    @Test
    fun theComposeScreenShowsThePageOfTheSelectedVoucherAndClosesOnBack() {
        backend.signIn("ana@example.com", "ana-pass")
        val scenario = ActivityScenario.launch(MainActivity::class.java).onActivity { navController = it.findNavController(R.id.nav_host) }
        // Home lists the signed-in user's vouchers; the test waits for the exchange-box one to be
        // drawn, allowing 15 seconds.
        awaitMain(15_000) { compose.onAllNodesWithText("Exchange box").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Exchange box").performClick()
        // The top bar's close action is the screen's one control, drawn once the config has arrived.
        awaitMain(15_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size == 1 }
        assertEquals(R.id.special_voucher, navController.currentDestination?.id)
        // The page loads as its config says: the exchange page of AN-1002, with no Shire session.
        scenario.onActivity {
            // This is the same lookup as in openXml, but the top fragment is cast to the Compose
            // screen this time.
            val screen = it.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as SpecialVoucherWebViewFragment
            // !! fails if the view model's state has no config yet.
            val config = screen.viewModel.uiState.value.config!!
            assertEquals(WebViewConfig(page() + "?voucher=AN-1002"), config)
            // The Compose screen's WebView is found among the window's views, and single() fails
            // if there are none or several.
            val webView = (it.window.decorView as ViewGroup).descendants.filterIsInstance<WebView>().single()
            assertEquals(config.url, shadowOf(webView).lastLoadedUrl)
        }

        // Since the close action is the only clickable node, onNode finds it without a matcher
        // index.
        compose.onNode(hasClickAction()).performClick()
        awaitMain { navController.currentDestination?.id == R.id.home }
    }
}
