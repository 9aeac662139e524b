/*
 * Paints a vertical gradient behind content, fading from white at the top to black at thirteen
 * percent alpha.
 */
package app.ui.decor

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

fun Modifier.gradientBackground(): Modifier {
	val colors = listOf(Color.White, Color.Black.copy(alpha = 0.13f))
	return background(Brush.verticalGradient(colors))
}
