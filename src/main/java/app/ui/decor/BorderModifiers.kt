/*
 * Draws up to four edge borders behind a node's content, each as a filled four-point polygon
 * rather than a stroked line. The public modifier passes each present border to its helper, along
 * with whether the neighbouring edges also have borders. The helpers use those flags to slant the
 * inner corners. All geometry is taken from the node's current draw size.
 */
package app.ui.decor

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

// A border that has a neighbour is cut diagonally at that end so the two meet cleanly at the corner.
fun Modifier.drawBorders(
	left: Border? = null,
	top: Border? = null,
	right: Border? = null,
	bottom: Border? = null,
) = drawBehind {
	// The joins are decided only by whether a neighbouring border is present, not by its width, so
	// both edges are mitred at the same inner point only when their widths match.
	if (left != null) drawLeftBorderPath(left, top != null, bottom != null)
	if (top != null) drawTopBorderPath(top, left != null, right != null)
	if (right != null) drawRightBorderPath(right, top != null, bottom != null)
	if (bottom != null) drawBottomBorderPath(bottom, left != null, right != null)
}

private fun DrawScope.drawBottomBorderPath(
	border: Border,
	joinStart: Boolean,
	joinEnd: Boolean,
) {
	// Converts the width with the DrawScope's density, so the same Dp gives more pixels on denser
	// screens.
	val width = border.strokeWidth.toPx()
	// A zero width skips building and drawing the path entirely.
	if (width == 0f) return
	Path().run {
		val w = size.width
		val h = size.height
		moveTo(0f, h)
		// For a 200x50 px node with a 4 px border joined at both ends, the polygon is (0,50),
		// (4,46), (196,46), (200,50); without joins the inner edge runs the full width, giving a
		// plain rectangle.
		lineTo(if (joinStart) width else 0f, h - width)
		lineTo(if (joinEnd) w - width else w, h - width)
		lineTo(w, h)
		close()
		drawPath(this, border.color)
	}
}

private fun DrawScope.drawRightBorderPath(
	border: Border,
	joinTop: Boolean,
	joinBottom: Boolean,
) {
	val width = border.strokeWidth.toPx()
	if (width == 0f) return
	Path().run {
		val w = size.width
		val h = size.height
		moveTo(w, 0f)
		// The outer edge stays on the node's right side while the inner edge is inset by the
		// width; a top join moves its top point down by the width to form the diagonal.
		lineTo(w - width, if (joinTop) width else 0f)
		lineTo(w - width, if (joinBottom) h - width else h)
		lineTo(w, h)
		close()
		drawPath(this, border.color)
	}
}

private fun DrawScope.drawLeftBorderPath(
	border: Border,
	joinTop: Boolean,
	joinBottom: Boolean,
) {
	val width = border.strokeWidth.toPx()
	if (width == 0f) return
	Path().run {
		moveTo(0f, 0f)
		// With a top border present, the inner top point drops to y = width, leaving the corner
		// triangle for the top border's matching slant.
		lineTo(width, if (joinTop) width else 0f)
		val h = size.height
		lineTo(width, if (joinBottom) h - width else h)
		lineTo(0f, h)
		close()
		drawPath(this, border.color)
	}
}

private fun DrawScope.drawTopBorderPath(
	border: Border,
	joinStart: Boolean,
	joinEnd: Boolean,
) {
	val width = border.strokeWidth.toPx()
	if (width == 0f) return
	Path().run {
		moveTo(0f, 0f)
		// Mirrors the bottom border: the inner edge sits at y = width and is shortened at each
		// joined end.
		lineTo(if (joinStart) width else 0f, width)
		val w = size.width
		lineTo(if (joinEnd) w - width else w, width)
		lineTo(w, 0f)
		close()
		drawPath(this, border.color)
	}
}
