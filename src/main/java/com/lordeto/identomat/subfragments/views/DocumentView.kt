/*
 * Draws a centred rounded rectangle, 90% of the view's width and 35% of its height, with 12 dp
 * corners.
 */
package com.lordeto.identomat.subfragments.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * Outlines an ID card lying flat.
 */
class DocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GuideView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val radius = 12 * resources.displayMetrics.density
        canvas.drawRoundRect(frame(0.9f, 0.35f), radius, radius, paint)
    }
}
