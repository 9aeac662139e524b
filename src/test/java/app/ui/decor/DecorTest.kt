/*
 * Renders a 40 dp box with the gradientBackground, drawBorders and clickableButton modifiers, and
 * clicks it once. It then draws the activity's window into a bitmap and samples pixels to check
 * the red left border, the blue bottom border and a gradient that darkens downward.
 */
package app.ui.decor

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics mode makes drawing into a Bitmap produce real pixels, which every pixel check
 * below relies on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DecorTest {

    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun bordersAndGradientDrawAndAButtonClicks() {
        var clicks = 0
        compose.setContent {
            Box(
                Modifier.testTag("box").size(40.dp).gradientBackground()
                    .drawBorders(left = Border(4.dp, Color.Red), bottom = Border(4.dp, Color.Blue))
                    .clickableButton(onClick = { clicks++ })
            )
        }
        compose.onNodeWithTag("box").performClick()
        // Exactly one click must reach the onClick passed to clickableButton.
        assertEquals(1, clicks)

        // boundsInWindow is in window pixels, the same space as the decor view drawn into the
        // bitmap, so its coordinates index the bitmap directly.
        val box = compose.onNodeWithTag("box").fetchSemanticsNode().boundsInWindow
        val root = compose.activity.window.decorView
        val pixels = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(pixels))
        val x = box.center.x.toInt()
        // One pixel in from the left edge, at mid height, falls in the 4 dp red border.
        assertEquals(Color.Red.toArgb(), pixels.getPixel(box.left.toInt() + 1, box.center.y.toInt()))
        // Two pixels above the bottom edge, at mid width, falls in the blue border.
        assertEquals(Color.Blue.toArgb(), pixels.getPixel(x, box.bottom.toInt() - 2))
        // The gradient runs from white at the top to a darker bottom.
        val top = android.graphics.Color.red(pixels.getPixel(x, box.top.toInt()))
        val bottom = android.graphics.Color.red(pixels.getPixel(x, box.bottom.toInt() - 6))
        // Only the red channel is compared: white has 255, so the top must read above 250 and the
        // lower sample at least 16 less.
        assertTrue("top $top, bottom $bottom", top > 250 && bottom < top - 15)
    }
}
