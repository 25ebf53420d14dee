/*
 * A square-fitted countdown drawn on every invalidate from two numbers, currentTime and totalTime,
 * whose ratio sets how much of the ring is filled. Each setter stores its value or colour and
 * calls invalidate, and onDraw recomputes the geometry from the view's current size each time.
 */
package ge.lb.mobilebank.presentation.digipass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A circular countdown: a background disc, a full background ring and an arc covering the elapsed
 * share of the total time, with a dot at the arc's end.
 */
class AuthyTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * These colours are only defaults; the setters replace them.
     */
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.RED }
    private val arcBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.WHITE }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.YELLOW }
    private val timerBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.TRANSPARENT }
    private val bounds = RectF()

    /**
     * The units are up to the caller; only the ratio currentTime / totalTime is used.
     */
    private var currentTime = 0
    private var totalTime = 0

    fun setArcColor(color: Int) {
        arcPaint.color = color
        invalidate()
    }

    fun setArcBackgroundColor(color: Int) {
        arcBackgroundPaint.color = color
        invalidate()
    }

    fun setDotColor(color: Int) {
        dotPaint.color = color
        invalidate()
    }

    fun setTimerBackgroundColor(color: Int) {
        timerBackgroundPaint.color = color
        invalidate()
    }

    fun setCurrentTime(currentTime: Int) {
        this.currentTime = currentTime
        invalidate()
    }

    fun setTotalTime(totalTime: Int) {
        this.totalTime = totalTime
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The smaller side sets the size, so the circle fits in a view that is not square.
        val size = minOf(width, height).toFloat()
        // Nothing is drawn before the view has a size.
        if (size <= 0f) return
        val stroke = size / 12f
        arcPaint.strokeWidth = stroke
        arcBackgroundPaint.strokeWidth = stroke
        val cx = width / 2f
        val cy = height / 2f
        // The radius is inset by half the stroke so the ring stays inside the view: at size 120
        // the stroke is 10 and the radius 55, so the ring spans 50 to 60 from the centre.
        val radius = (size - stroke) / 2f
        canvas.drawCircle(cx, cy, size / 2f, timerBackgroundPaint)
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(bounds, 0f, 360f, false, arcBackgroundPaint)
        // A totalTime of 0 or less draws an empty arc; otherwise the ratio is clamped to 0..1, so
        // 15 of 30 gives 0.5, a sweep of 180 degrees.
        val fraction = if (totalTime > 0) (currentTime.toFloat() / totalTime).coerceIn(0f, 1f) else 0f
        val sweep = 360f * fraction
        // Starting at -90 degrees puts the arc's start at the top, and it grows clockwise.
        canvas.drawArc(bounds, -90f, sweep, false, arcPaint)
        // The dot sits at the arc's end: at a sweep of 180 the angle is 90 degrees, which is the
        // bottom point (cx, cy + radius).
        val angle = Math.toRadians((sweep - 90f).toDouble())
        // The dot's radius equals the stroke width, so it is twice as wide as the ring.
        canvas.drawCircle(cx + radius * Math.cos(angle).toFloat(), cy + radius * Math.sin(angle).toFloat(), stroke, dotPaint)
    }
}
