package com.lordeto.identomat.subfragments.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A camera overlay that outlines where the face or document goes; subclasses draw the shape.
 */
abstract class GuideView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4 * resources.displayMetrics.density
    }

    /** The guide's frame: a centred box of the given share of the view's width and height. */
    protected fun frame(widthShare: Float, heightShare: Float): RectF {
        val w = width * widthShare
        val h = height * heightShare
        return RectF((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
    }

    abstract override fun onDraw(canvas: Canvas)
}
