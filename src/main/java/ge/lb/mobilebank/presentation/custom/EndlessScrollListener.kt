package ge.lb.mobilebank.presentation.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page once the list is scrolled to its last item; each item count asks once,
 * until reset() starts over for a fresh list.
 */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    private var requestedCount = 0

    abstract fun onLoadMore()

    fun reset() {
        requestedCount = 0
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = manager.itemCount
        if (dy > 0 && itemCount > requestedCount && manager.findLastVisibleItemPosition() >= itemCount - 1) {
            requestedCount = itemCount
            onLoadMore()
        }
    }
}
