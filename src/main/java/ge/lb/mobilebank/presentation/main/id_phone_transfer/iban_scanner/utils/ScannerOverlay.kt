/*
 * Draws a white, 4-pixel stroked rectangle over the camera preview. The rectangle is sized from
 * the view's current dimensions on every draw.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.iban_scanner.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Drawn over the camera preview of the IBAN scanner: a frame marking where the IBAN is read.
 */
class ScannerOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }
    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private val frame = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frameHeight = height / 5f
        // The frame spans 90% of the width and a fifth of the height, centred. For a 1000×2000
        // view it runs from x 50 to 950 and y 800 to 1200.
        frame.set(width * 0.05f, (height - frameHeight) / 2f, width * 0.95f, (height + frameHeight) / 2f)
        canvas.drawRect(frame, framePaint)
    }
}
