/*
 * Draws a centred oval 70% wide and 60% high. For example, in a 1000 by 1000 px view it spans
 * 150,200 to 850,800.
 */
package com.lordeto.identomat.subfragments.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

/**
 * Outlines an oval for the face.
 */
class FaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GuideView(context, attrs) {

    override fun onDraw(canvas: Canvas) {
        canvas.drawOval(frame(0.7f, 0.6f), paint)
    }
}
