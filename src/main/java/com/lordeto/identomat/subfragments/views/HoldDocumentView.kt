package com.lordeto.identomat.subfragments.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * Outlines the face and, below it, the ID card held next to it.
 */
class HoldDocumentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GuideView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        val face = frame(0.5f, 0.4f).apply { offset(0f, -height * 0.15f) }
        canvas.drawOval(face, paint)
        val card = frame(0.6f, 0.2f).apply { offset(0f, height * 0.25f) }
        val radius = 8 * resources.displayMetrics.density
        canvas.drawRoundRect(card, radius, radius, paint)
    }
}
