/*
 * Draws the standard navigation drawer arrow and, while checked, a red dot with a white outline
 * near its top-right corner, optionally labelled with text. The dot's radius and centre are
 * fractions of the drawable's bounds, so the badge scales with the icon. setChecked switches the
 * dot on and off and redraws only on a real change.
 */
package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import ge.lb.mobilebank.R

class BadgeDrawable(context: Context) : DrawerArrowDrawable(context) {

    companion object {
        /**
         * Radius as a fraction of the bounds width; HALF_RADIUS, 0.075, sets the centre offsets.
         */
        private val CIRCLE_RADIUS = 0.15f
        private val HALF_RADIUS = CIRCLE_RADIUS / 2
    }

    private val fillPaint = Paint()
    private val strokePaint = Paint()
    private val textPaint = Paint()
    private var text: String? = null
    private var checked = false

    init {
        fillPaint.color = ContextCompat.getColor(context, R.color.primary_red)
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL

        strokePaint.color = Color.WHITE
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 2f

        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        // Text size follows intrinsicHeight rather than the bounds, so it does not scale with the
        // circle when the drawable is drawn at another size.
        textPaint.textSize = CIRCLE_RADIUS * intrinsicHeight * 1.3f
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!checked) return

        val bounds = bounds
        // For 100 x 100 bounds the centre is x = 100 * (1 - 0.225) = 77.5, y = 100 * 0.1875 =
        // 18.75, and the radius is 15.
        val cx = bounds.width() * (1 - 3 * HALF_RADIUS)
        val cy = bounds.height() * (2.5f * HALF_RADIUS)

        // Draw filled circle
        canvas.drawCircle(cx, cy, CIRCLE_RADIUS * bounds.width(), fillPaint)
        // Draw border
        canvas.drawCircle(cx, cy, CIRCLE_RADIUS * bounds.width(), strokePaint)

        text?.let {
            if (it.isEmpty()) return
            val textRect = Rect()
            textPaint.getTextBounds(it, 0, it.length, textRect)
            // Adding half the measured text height to the baseline roughly centres the glyphs
            // vertically on cy.
            canvas.drawText(it, cx, cy + textRect.height() / 2, textPaint)
        }
    }

    /**
     * Repeated calls with the same value cause no redraw.
     */
    fun setChecked(isChecked: Boolean) {
        if (checked != isChecked) {
            checked = isChecked
            invalidateSelf()
        }
    }
}
