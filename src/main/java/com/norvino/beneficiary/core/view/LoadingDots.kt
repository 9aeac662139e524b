/*
 * Asks for 40dp by 8dp and draws three dark grey dots centred across the view, sized from its
 * height.
 */
package com.norvino.beneficiary.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** Three dots in a row, shown while something loads. */
class LoadingDots @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val dot = 8 * resources.displayMetrics.density
        setMeasuredDimension(resolveSize((dot * 5).toInt(), widthMeasureSpec), resolveSize(dot.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        // Centres sit at width/2 minus four radii, at width/2, and at width/2 plus four radii.
        // With a height of 8dp the radius is 4dp, so centres are 16dp apart with an 8dp gap
        // between dots.
        for (i in 0 until 3) canvas.drawCircle(width / 2f + (i - 1) * radius * 4, radius, radius, paint)
    }
}
