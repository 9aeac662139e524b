/*
 * Measures room for five dots and draws them, filling in green those whose index lies below the
 * rating.
 */
package com.norvino.beneficiary.core.ui.components.rating

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A rating out of five, drawn as five dots of which [rating] are filled. */
class RatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var rating: Float = 0f
        set(value) {
            // Values outside 0 to 5 are clamped, so 7 becomes 5 and -1 becomes 0; invalidate then
            // asks for a redraw.
            field = value.coerceIn(0f, 5f)
            invalidate()
        }

    private val filled = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0, 170, 108) }
    private val empty = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The preferred size is 12dp per dot, 60dp by 12dp, which resolveSize adapts to the
        // parent's spec.
        val dot = 12 * resources.displayMetrics.density
        setMeasuredDimension(resolveSize((dot * 5).toInt(), widthMeasureSpec), resolveSize(dot.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // Takes the tighter of two limits: five diameters across the width, or one diameter down
        // the height.
        val radius = minOf(height / 2f, width / 10f)
        // Dot i is filled when i < rating, so 3.2 fills dots 0 to 3, which is four dots; each is
        // drawn at 80% of the radius to leave a gap.
        for (i in 0 until 5) canvas.drawCircle(radius + i * radius * 2, height / 2f, radius * 0.8f, if (i < rating) filled else empty)
    }
}
