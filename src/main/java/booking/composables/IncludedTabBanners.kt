/*
 * Draws the two dismissible banners of the included tab, one offering extra nights and one
 * offering more activities. Both public functions pass their own message, action label and close
 * icon to one private layout, so those three values are the only difference between them. The
 * caller's modifier and both click callbacks go through unchanged.
 */
package booking.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.R
import theme.AppColors
import theme.AppTypography

/** The banner of the included tab that offers extra nights. */
@Composable
fun IncludedTabExtraNightsActivitiesBanner(modifier: Modifier, onCloseClick: () -> Unit, onActionClick: () -> Unit) =
    IncludedTabBanner(
        modifier, R.string.included_tab_extra_nights_banner, R.string.included_tab_extra_nights_banner_action,
        ExtraNightsBannerComposables.closeIconComposable, onCloseClick, onActionClick,
    )

/** The banner of the included tab that offers more activities. */
@Composable
fun IncludedTabPlusActivitiesBanner(modifier: Modifier, onCloseClick: () -> Unit, onActionClick: () -> Unit) =
    IncludedTabBanner(
        modifier, R.string.included_tab_plus_activities_banner, R.string.included_tab_plus_activities_banner_action,
        PlusActivitiesBannerComposables.closeIconComposable, onCloseClick, onActionClick,
    )

/**
 * text and action are string resource IDs that stringResource resolves during composition, so the
 * shown language follows the current configuration.
 */
@Composable
private fun IncludedTabBanner(
    modifier: Modifier,
    @StringRes text: Int,
    @StringRes action: Int,
    closeIcon: @Composable () -> Unit,
    onCloseClick: () -> Unit,
    onActionClick: () -> Unit,
) {
    Column(modifier.fillMaxWidth().background(AppColors.bannerBackground, RoundedCornerShape(8.dp)).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the message all the width left after the close button, so long text
            // wraps instead of pushing the button out of the row.
            Text(stringResource(text), Modifier.weight(1f), style = AppTypography.body.copy(color = AppColors.textPrimary))
            IconButton(onClick = onCloseClick, content = closeIcon)
        }
        TextButton(onClick = onActionClick) { Text(stringResource(action), style = AppTypography.button) }
    }
}
