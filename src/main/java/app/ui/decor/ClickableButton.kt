/*
 * Makes a node clickable as a button with a bounded ripple, tinted with the given colour or, when
 * none is passed, the theme's primary colour.
 */
package app.ui.decor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import theme.AppTheme

fun Modifier.clickableButton(
	enabled: Boolean = true,
	color: Color? = null,
	onClick: () -> Unit,
): Modifier = composed {
	// A null colour falls back to the theme value read at composition time.
	val rippleColor = color ?: AppTheme.primary
	val rippleIndication = ripple(true, color = rippleColor)
	// The remembered interaction source persists across recompositions of this element.
	clickable(
		interactionSource = remember { MutableInteractionSource() },
		indication = rippleIndication,
		enabled = enabled,
		role = Role.Button,
		onClick = onClick,
	)
}
