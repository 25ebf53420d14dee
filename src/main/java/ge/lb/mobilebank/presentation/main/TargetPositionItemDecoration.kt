/*
 * Resizes chosen RecyclerView rows during layout. Rows whose adapter position is in the target
 * list get a fixed height and no right padding. Every other row goes back to wrap_content height
 * and gets back any right padding that was cleared while it held a target position.
 */
package ge.lb.mobilebank.presentation.main

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.WeakHashMap

class TargetPositionItemDecoration(
    private val targetPositions: List<Int>,
    private val newHeight: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Holds each view's right padding from before it was zeroed. getOrPut keeps the first value,
     * so a view passed through the target branch again never records zero. The weak keys let
     * entries go once a view is collected.
     */
    private val originalRightPadding = WeakHashMap<View, Int>()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // getChildAdapterPosition gives -1 for a view with no adapter position, so such a view
        // takes the else branch unless the list holds -1.
        if (targetPositions.contains(position)) {
            // Get the existing layout params
            val layoutParams = view.layoutParams

            // Change the height
            layoutParams.height = newHeight

            // Set padding
            originalRightPadding.getOrPut(view) { view.paddingRight }
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                0,
                view.paddingBottom
            )

            // Update the layout params
            view.layoutParams = layoutParams
        } else {
            // Reset the height to wrap_content for other items
            val layoutParams = view.layoutParams
            // Restore the right padding cleared in the target branch.
            originalRightPadding.remove(view)?.let {
                view.setPadding(view.paddingLeft, view.paddingTop, it, view.paddingBottom)
            }
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT
            view.layoutParams = layoutParams
        }
    }
}
