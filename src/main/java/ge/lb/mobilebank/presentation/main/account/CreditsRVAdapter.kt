/*
 * Turns a mixed list of renderers into RecyclerView rows. Each renderer's class picks the view
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder casts both back and
 * hands the holder to the renderer. The renderer list is replaced as a whole, with a full redraw
 * each time.
 */
package ge.lb.mobilebank.presentation.main.account

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.presentation.main.feed.TotalBalanceItem
import ge.lb.mobilebank.presentation.main.home.listener.ProductClickListener

class CreditsRVAdapter(
    private val productListener: ProductClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var renderers: List<BaseViewHolder<*>> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setRenderers(renderers: List<BaseViewHolder<*>>) {
        this.renderers = renderers
        notifyDataSetChanged()
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = renderers.size

    override fun getItemViewType(position: Int): Int {
        // Only CreditRenderer and TotalBalanceItem are accepted; any other renderer in the list
        // throws when its row is laid out.
        return when (renderers[position]) {
            is CreditRenderer -> VIEW_TYPE_RENDERER_CREDIT_ITEM
            is TotalBalanceItem -> VIEW_TYPE_RENDERER_TOTAL_BALANCE
            else -> throw IllegalArgumentException("Renderer not exist")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // These casts rely on onCreateViewHolder having built the holder for the same view
            // type returned by getItemViewType.
            VIEW_TYPE_RENDERER_CREDIT_ITEM -> (renderers[position] as CreditRenderer).bindView(
                holder as CreditRenderer.CreditViewHolder,
                position,
                productListener
            )
            VIEW_TYPE_RENDERER_TOTAL_BALANCE -> (renderers[position] as TotalBalanceItem).bind(
                holder as TotalBalanceItem.TotalBalanceViewHolder,
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_RENDERER_CREDIT_ITEM -> CreditRenderer.create(parent)
            VIEW_TYPE_RENDERER_TOTAL_BALANCE -> TotalBalanceItem.createViewHolder(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    companion object {
        /**
         * The two values only need to differ from each other, because they are the keys that
         * getItemViewType and onCreateViewHolder share.
         */
        private const val VIEW_TYPE_RENDERER_TOTAL_BALANCE = 6
        private const val VIEW_TYPE_RENDERER_CREDIT_ITEM = 8
    }
}
