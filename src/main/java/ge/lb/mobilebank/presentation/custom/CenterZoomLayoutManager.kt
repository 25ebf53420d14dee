package ge.lb.mobilebank.presentation.custom

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

//custom layoutmanager to achieve horizontal/vertical recyclerview scaling properties
//purpose of this manager is to scale item/s in the view according to it's view from center. So when a view is on the center, it's scale will be 1,
//and scale will be smaller and smaller towards the edges (zoomRangeFraction property)
class CenterZoomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    //defines scaling level of items on the edge
    private val edgeScaleReduction = 0.1f
    //defines how much percentage of screen is scaled. 1f is full screen so all elements are dependent to center.
    private val zoomRangeFraction = 0.9f

    /**
     * Scales each visible child from 1.0 at the parent's centre down to 0.9 at 90% of the
     * half-width and beyond.
     */
    private fun scaleChildren() {
        // Example: a parent 1000 wide gives parentCenter 500 and maxDistance 450, so a child
        // centred 225 away gets scale 0.95.
        val parentCenter = width / 2f
        val maxDistance = parentCenter * zoomRangeFraction
        val minScale = 1 - edgeScaleReduction
        val maxScale = 1f
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            // The first child at adapter position 0 measures its centre with a different edge and
            // sign than the other children.
            val childCenter = if (findFirstVisibleItemPosition() == 0 && i == 0) {
                getDecoratedRight(child) - (child.width / 2f)
            } else {
                getDecoratedLeft(child) + (child.width / 2f)
            }
            val distance = abs(parentCenter - childCenter)
            // Clamping keeps the ratio at or below 1, so the scale never drops below minScale.
            val clampedDistance = distance.coerceAtMost(maxDistance)

            val scaleValue = lerp(clampedDistance, 0f, maxDistance, maxScale, minScale)
            child.scaleX = scaleValue
            child.scaleY = scaleValue
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        // Scaling after layout gives the first frame the correct sizes before any scroll happens.
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (orientation == RecyclerView.HORIZONTAL) {
            val result = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
            return result
        }

        // Returning 0 reports that no scroll was consumed along the axis this manager does not lay
        // out.
        return 0
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (orientation == RecyclerView.VERTICAL) {
            val result = super.scrollVerticallyBy(dy, recycler, state)
            scaleChildren()
            return result
        }

        return 0
    }

    /**
     * Maps distance from the range min..max onto minValue..maxValue; equal min and max divide by
     * zero.
     */
    private fun lerp(distance: Float, min: Float, max: Float, minValue: Float, maxValue: Float): Float {
        val ratio = (distance - min) / (max - min)
        return minValue + (maxValue - minValue) * ratio
    }
}
