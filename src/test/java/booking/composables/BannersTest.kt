/*
 * Shows both booking banners in one column, checks their texts, and checks that each action button
 * calls its own callback. Each banner takes a modifier, a close callback and an action callback;
 * the close callbacks are passed but never tapped.
 */
package booking.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannersTest {

    @get:Rule val compose = createComposeRule()

    @Test
    fun bothBannersShowTheirTextsAndActions() {
        // Clicks are recorded by name, so both which callback ran and the order of calls are
        // checked.
        val clicks = mutableListOf<String>()
        compose.setContent {
            Column {
                IncludedTabExtraNightsActivitiesBanner(Modifier, { clicks += "close" }, { clicks += "nights" })
                IncludedTabPlusActivitiesBanner(Modifier, {}, { clicks += "activities" })
            }
        }
        compose.onNodeWithText("Make more of your stay with extra activities.").assertExists()
        compose.onNodeWithText("See activities").performClick()
        compose.onNodeWithText("Stay longer: add extra nights to your box.").assertExists()
        compose.onNodeWithText("See extra nights").performClick()
        // The order follows the taps, activities then nights, and no close was recorded.
        assertEquals(listOf("activities", "nights"), clicks)
    }
}
