/*
 * Robolectric tests of the home screen's voucher list, run in MainActivity against the backend
 * BackendRule starts and signed in as one of its users. launchHome takes the nav host's first
 * child fragment as HomeFragment and polls the main looper until its view model has an active
 * list. It then lets Compose go idle and returns that state. The tests check the texts of each
 * voucher and section, scrolling the list's single scrollable node to reach lower items, and check
 * which voucher a tap selects.
 */
package com.norvino.beneficiary.home

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import com.norvino.beneficiary.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.awaitMain
import testing.inject
import voucher.GetSelectedVoucherUseCase

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @get:Rule val backend = BackendRule()
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * onNode fails unless exactly one node has a scroll action, and the scroll fails if no item
     * has that text.
     */
    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    /** Opens the app and waits until the home screen has its vouchers. */
    private fun launchHome(): HomeState {
        lateinit var home: HomeFragment
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            // fragments[0] is the start destination, which is created as the activity launches.
            home = it.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments[0] as HomeFragment
        }
        // active is null until the vouchers arrive; the test allows 15 seconds because they are
        // fetched from the backend.
        awaitMain(15_000) { home.viewModel.state.value.active != null }
        // Waiting for idle makes the list be drawn from the loaded state before any text is
        // checked.
        compose.waitForIdle()
        return home.viewModel.state.value
    }

    @Test
    fun listsTheSignedInUsersVouchersInTheirSections() {
        backend.signIn("ana@example.com", "ana-pass")
        launchHome()

        compose.onNodeWithText("Active vouchers").assertExists()
        compose.onNodeWithText("Seaside Escape").assertExists()
        compose.onNodeWithText("AN-1001").assertExists()
        compose.onNodeWithText("30/09/2027").assertExists()
        scrollTo("Gourmet Table")
        compose.onNodeWithText("Exchange box").assertExists()
        compose.onNodeWithText("This box can no longer be used: exchange it for another.").assertExists()
        scrollTo("Spa Retreat")
        compose.onNodeWithText("Blocked").assertExists()
        scrollTo("Alpine Lodge")
        compose.onNodeWithText("Used").assertExists()
        scrollTo("Box no longer available")
        compose.onNodeWithText("Unavailable").assertExists()
        scrollTo("Vineyard Weekend")
        compose.onNodeWithText("Expired vouchers").assertExists()
        compose.onNodeWithText("Expired").assertExists()
    }

    @Test
    fun aVoucherTapMakesItTheSelectedVoucher() {
        backend.signIn("ana@example.com", "ana-pass")
        launchHome()

        compose.onNodeWithText("Seaside Escape").performClick()
        compose.waitForIdle()

        // The use case is fetched from Koin and called directly, and it suspends inside
        // runBlocking; AN-1001 is the code shown under Seaside Escape.
        assertEquals("AN-1001", runBlocking { inject<GetSelectedVoucherUseCase>()().code })
    }

    @Test
    fun aUserWithNoVouchersGetsNoSection() {
        backend.signIn("ben@example.com", "ben-pass")
        val state = launchHome()

        // Both lists are present but empty; !! on expired fails if it is still null, since
        // launchHome only waited for active.
        assertEquals(0, state.active!!.size + state.expired!!.size)
        compose.onNodeWithText("Active vouchers").assertDoesNotExist()
        compose.onNodeWithText("Expired vouchers").assertDoesNotExist()
    }
}
