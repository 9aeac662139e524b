/*
 * Default slots for a web page's top bar: a title slot that draws nothing and a close icon.
 */
package topbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.R

object WebViewTopBarDefaults {

    /** The bar shows no title. */
    fun title(): @Composable () -> Unit = {}

    /**
     * stringResource runs when the icon is composed, not when closeIcon() is called, so the label
     * follows the current configuration.
     */
    fun closeIcon(): @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = stringResource(R.string.web_view_close))
    }
}
