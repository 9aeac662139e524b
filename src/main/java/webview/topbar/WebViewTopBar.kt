/*
 * Draws a Material 3 top bar for a web view with an empty title, back and forward buttons side by
 * side at the start, and a close button at the end. Each button only invokes its matching
 * callback, so the caller handles history navigation and closing. The bar's background comes from
 * AppTheme.topBarBackground.
 */
package webview.topbar

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * TopAppBar and topAppBarColors are marked experimental in Material 3, so the function opts in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewTopBar(
    onCloseClick: () -> Unit,
    goBack: () -> Unit,
    goForward: () -> Unit
) {
    val topBarColors = TopAppBarDefaults.topAppBarColors(containerColor = AppTheme.topBarBackground)
    TopAppBar(
        title = {},
        navigationIcon = {
            Row {
                // The Row lets both navigation buttons share the single navigationIcon slot.
                IconButton(
                    onClick = { goBack() },
                    content = {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                )
                IconButton(
                    onClick = { goForward() },
                    content = {
                        Icon(
                            imageVector = Icons.Default.ArrowForward,
                            contentDescription = null
                        )
                    }
                )
            }
        },
        actions = {
            IconButton(
                onClick = { onCloseClick() },
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            )
        },
        colors = topBarColors
    )
}
