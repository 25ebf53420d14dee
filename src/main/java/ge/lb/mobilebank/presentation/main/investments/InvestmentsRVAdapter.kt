/*
 * Backs the investments list with a list of renderer objects, each of which creates and binds its
 * own holder. updateRenderers swaps the whole list and redraws everything. View types are chosen
 * from the renderer class, and the same numbers then select the holder factory and the bind call.
 */
package ge.lb.mobilebank.presentation.main.investments

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseViewHolder as BaseRenderer
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener

class InvestmentsRVAdapter(private val productListener: ProductClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var renderers: List<BaseRenderer<*>> = listOf()

    @SuppressLint("NotifyDataSetChanged")
    fun updateRenderers(renderers: List<BaseRenderer<*>>) {
        this.renderers = renderers
        // Redraws every row, since no diff is made between the old and new lists.
        notifyDataSetChanged()
    }

    override fun getItemCount() = renderers.size

    // View types: 16 for an investment row, 6 for the total balance header
    override fun getItemViewType(position: Int): Int {
        val renderer = renderers[position]
        return when {
            // Any other renderer class throws, so the list may hold only investment rows and total
            // balance items.
            renderer is InvestmentRenderer -> 16
            renderer is TotalBalanceItem -> 6
            else -> throw IllegalArgumentException("Renderer not exist")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            6 -> (renderers[position] as TotalBalanceItem).bind(holder as TotalBalanceItem.TotalBalanceViewHolder)
            // Only investment rows receive the position and listener, which they need for their
            // margin and click handling.
            16 -> (renderers[position] as InvestmentRenderer).bindItem(holder as InvestmentRenderer.InvestmentViewHolder, position, productListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            6 -> TotalBalanceItem.createViewHolder(parent)
            16 -> InvestmentRenderer.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }
}
