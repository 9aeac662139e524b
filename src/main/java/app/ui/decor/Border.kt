/*
 * Holds the stroke width in density-independent pixels and the fill colour for one edge.
 */
package app.ui.decor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(val strokeWidth: Dp, val color: Color)
