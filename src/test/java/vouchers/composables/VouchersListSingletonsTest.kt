/*
 * Renders VouchersListSingletons.expiredSectionSurfaceLambda on its own and checks that the sample
 * voucher appears under the expired heading and label.
 */
package vouchers.composables

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VouchersListSingletonsTest {

    @get:Rule val compose = createComposeRule()

    @Test
    fun theRefundedSampleIsListedAsExpired() {
        compose.setContent { VouchersListSingletons.expiredSectionSurfaceLambda() }

        compose.onNodeWithText("Expired vouchers").assertExists()
        compose.onNodeWithText("Sample box").assertExists()
        compose.onNodeWithText("Expired").assertExists()
        // The expired sample shows no "Find experiences" action.
        compose.onNodeWithText("Find experiences").assertDoesNotExist()
    }
}
