/*
 * Stores two composables as fixed lambda values in an object: an 18 dp black close icon and the
 * extra-nights activities banner with 32 dp padding.
 */
package booking.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.DrawableIds

internal object ExtraNightsBannerComposables {

    /**
     * The null contentDescription makes the icon invisible to accessibility services.
     */
    val closeIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = DrawableIds.ic_close),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = Color.Black
        )
    }

    /**
     * Both callbacks are empty lambdas passed by position, so invoking either one does nothing.
     */
    val bannerComposable: @Composable () -> Unit = {
        IncludedTabExtraNightsActivitiesBanner(
            Modifier.padding(32.dp),
            {},
            {}
        )
    }
}
