/*
 * Keeps the card carousel in step with scrolling. On each scroll event it takes the first fully
 * visible item and moves the dots indicator and the presenter's selected index to it. Then it
 * shows the empty state if the last item is selected, or refreshes that card otherwise.
 */
package ge.lb.mobilebank.presentation.main.belbevo

import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.presentation.custom.CenterZoomLayoutManager

class BelbeVoScrollListener(private val manager: CenterZoomLayoutManager, private val fragment: BelbeVoFragment) : RecyclerView.OnScrollListener(){

        private var currentPosition: Int = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            currentPosition = manager.findFirstCompletelyVisibleItemPosition()
            // The position is -1 while no item is fully visible, and such events change nothing.
            if (currentPosition >= 0) {
                fragment.getDotsIndicatorOf()?.onPageChange(currentPosition)
                fragment.presenter.selectedIndex = currentPosition
                if (fragment.presenter.isSelectedLast()) {
                    fragment.showEmptyState()
                } else {
                    fragment.refreshCardAt(currentPosition)
                }
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }
