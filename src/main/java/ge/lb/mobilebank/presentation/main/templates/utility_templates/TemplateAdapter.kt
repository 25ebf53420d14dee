/*
 * Binds utility template rows and keeps their selection on each UtilityTemplateViewModel's
 * isSelected flag, so counts and id lists are recomputed from items on every call. toggle and
 * selectAll report the new selected count through selectionListener; clearSelection, setTemplates
 * and removeTemplate don't. localMode makes every tap open the template, and highlightProviders
 * dims rows whose provider is left out of the given set.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage

/**
 * Utility template rows: a tap opens the template (or toggles it while some are selected), a
 * long press or the icon toggles selection, the menu opens on the name, the status icon shows
 * the trust status.
 */
class TemplateAdapter(
    private val clickListener: (UtilityTemplateViewModel) -> Unit,
    private val selectionListener: (Int) -> Unit,
    private val menuListener: (UtilityTemplateViewModel) -> Unit,
    private val trustStatusListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<UtilityTemplateViewModel>()
    private var localMode = false
    /**
     * Null means no filter and leaves every row at full opacity.
     */
    private var highlighted: Set<Int>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_utility_automatic_payments, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        view.isActivated = item.isSelected
        // Only a non-null set that lacks the row's provider dims it. With the set {3}, a
        // provider-7 row gets alpha 0.5 and a provider-3 row gets 1.
        view.alpha = if (highlighted?.contains(item.template.providerId) == false) 0.5f else 1f
        view.findViewById<ImageView>(R.id.ivIcon).loadImage(item.template.providerImageUrl)
        view.findViewById<TextView>(R.id.tvServiceName).text = item.template.providerName
        view.findViewById<TextView>(R.id.tvId).text = item.template.parameters["param1"]
        view.findViewById<TextView>(R.id.tvLastPaymentDate).text = item.template.abonentInfo
        // Blank when amounts is null or empty; otherwise only the first amount is shown.
        view.findViewById<TextView>(R.id.tvStatus).text = item.template.amounts?.firstOrNull()?.formatAmount(2) ?: ""
        view.findViewById<ImageView>(R.id.ivStatus).visibility =
            if (item.template.trustStatus != 0) View.VISIBLE else View.GONE
        view.findViewById<ImageView>(R.id.ivStatus).setOnClickListener { trustStatusListener(item.template.trustStatus) }
        // The position is read from the holder at click time, so a click still hits the right row
        // after items shifted without a rebind.
        view.findViewById<ImageView>(R.id.ivIcon).setOnClickListener { toggle(holder.adapterPosition) }
        // The long press is consumed here, so on the name it opens the menu instead of toggling
        // the row.
        view.findViewById<TextView>(R.id.tvServiceName).setOnLongClickListener { menuListener(item); true }
        view.setOnLongClickListener { toggle(holder.adapterPosition); true }
        view.setOnClickListener {
            // With one row selected and localMode off, tapping another row selects it too (count
            // 2). With localMode on, the same tap opens that row's template.
            if (getSelectedCount() > 0 && !localMode) toggle(holder.adapterPosition) else clickListener(items[holder.adapterPosition])
        }
    }

    override fun getItemCount(): Int = items.size

    private fun toggle(position: Int) {
        items[position].isSelected = !items[position].isSelected
        notifyItemChanged(position)
        selectionListener(getSelectedCount())
    }

    fun setLocalMode(localMode: Boolean) {
        this.localMode = localMode
    }

    fun setTemplates(templates: List<UtilityTemplateViewModel>) {
        items.clear()
        items.addAll(templates)
        notifyDataSetChanged()
    }

    fun clearTemplates() = setTemplates(listOf())

    fun removeTemplate(templateId: Int) {
        // Removes every item with that id, not only the first.
        items.removeAll { it.template.id == templateId }
        notifyDataSetChanged()
    }

    fun getSelectedTemplates(): List<UtilityTemplateViewModel> = items.filter { it.isSelected }

    fun getSelectedCount(): Int = items.count { it.isSelected }

    fun getSelectedIds(): ArrayList<Int> = ArrayList(getSelectedTemplates().map { it.template.id })

    // Search is held back while a selection is being made.
    fun getClickCount(): Int = getSelectedCount()

    fun isAllSelected(): Boolean = items.isNotEmpty() && items.all { it.isSelected }

    fun selectAll(selected: Boolean) {
        items.forEach { it.isSelected = selected }
        notifyDataSetChanged()
        selectionListener(getSelectedCount())
    }

    fun clearSelection() {
        items.forEach { it.isSelected = false }
        // Unlike selectAll(false), this doesn't call selectionListener, so the caller must reset
        // any count it shows.
        notifyDataSetChanged()
    }

    fun exitSelectionMode() = clearSelection()

    fun setProviderBalance(balance: ProviderBalanceResponse) {
        val index = items.indexOfFirst { it.template.id == balance.id }
        // The row rebinds from its view model; an id not in the list changes nothing.
        if (index >= 0) notifyItemChanged(index)
    }

    fun highlightProviders(providerIds: Set<Int>?) {
        highlighted = providerIds
        notifyDataSetChanged()
    }
}
