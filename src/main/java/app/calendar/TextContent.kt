/*
 * Bundles a text size, an alignment and a composable content lambda.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

data class TextContent(
    val size: TextUnit,
    val align: TextAlign,
    val content: @Composable () -> Unit
)
