/*
 * Hides and reveals a BottomNavigationView inside a CoordinatorLayout as vertical nested scrolls
 * pass through it. CoordinatorLayout first asks onStartNestedScroll whether to follow a scroll.
 * Only after a true answer does it forward each pre-scroll delta to onNestedPreScroll, which
 * shifts the bar through translationY. layoutDependsOn is asked about sibling views, and when one
 * is a Snackbar layout it re-anchors that snackbar above the bar.
 */
package ge.lb.mobilebank.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import kotlin.math.max
import kotlin.math.min

class BottomNavigationBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<BottomNavigationView>(context, attrs) {

    override fun layoutDependsOn(
        parent: CoordinatorLayout, child: BottomNavigationView, dependency: View
    ): Boolean {
        if (dependency is Snackbar.SnackbarLayout) {
            val params = dependency.layoutParams
            if (params is CoordinatorLayout.LayoutParams) {
                // anchor the snackbar to the top of the bottom navigation
                val layoutParams = params
                layoutParams.setAnchorId(child.id)
                layoutParams.anchorGravity = Gravity.TOP
                layoutParams.gravity = Gravity.TOP
                dependency.layoutParams = layoutParams
            }
        }
        // The anchoring is only a side effect; whether the bar depends on the view is left to the
        // base class.
        return super.layoutDependsOn(parent, child, dependency)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Example with a 56 px bar at translation 50: dy 20 gives min(56, 70) = 56, fully hidden,
        // and a later dy of -30 gives 26. The consumed array is not touched, so the scrolling view
        // still gets the whole delta.
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // slide the bar out while scrolling down and back in while scrolling up
        child.translationY =
            max(0f, min(child.height.toFloat(), child.translationY + dy.toFloat()))
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: BottomNavigationView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // The check is exact equality, so a scroll reported on both axes at once is not followed.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }
}
