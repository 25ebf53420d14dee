/*
 * Binds budget templates into rows of a selectable RecyclerView list, showing each template's name
 * and treasury code and changing the row's look with its selection state. Item data and
 * per-position selection flags come from SelectableAdapter through getItems() and getSelection(),
 * which are read by the same index in parallel, while the click and selection callbacks are handed
 * straight to that base class. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * rewrites every styled part of a row on each bind because rows are recycled.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_templates.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.selection.adapter.SelectableAdapter

class BudgetTemplateAdapter(
    clickListener: ((TemplateModel) -> Unit),
    selectedListener: ((Int) -> Unit)) :
    SelectableAdapter<BudgetTemplateAdapter.BudgetTemplateViewHolder, TemplateModel>(
        clickListener,
        selectedListener
    ) {

    /**
     * Uses the template's id as the row id; a null id throws at the !! before toLong is reached.
     */
    override fun getItemId(position: Int): Long {
        return getItems()[position].id!!.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BudgetTemplateViewHolder, position: Int) {
        // The first row gets a top margin from field_separator_margin and every other row is reset
        // to 0, so a recycled view that was once the first row does not keep the gap.
        val currentParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        currentParams.topMargin = if (position == 0)
            holder.itemView.context.resources.getDimensionPixelSize(R.dimen.field_separator_margin)
        else
            0

        holder.itemView.findViewById<TextView>(R.id.tvTemplateName).text = getItems()[position].name
        // Prefixes the code with the localized treasury_code label, e.g. a label resolving to
        // "Code" and a treasuryCode of 123 show "Code: 123".
        holder.itemView.findViewById<TextView>(R.id.tvTreasuryCode).text =
            "${holder.itemView.findViewById<TextView>(R.id.tvTreasuryCode).context.getString(R.string.treasury_code)}: ${getItems()[position].treasuryCode}"

        // Both branches set the background and the icon, so a recycled row never keeps the other
        // state's look; a selected row shows ic_selected_item_redesign in place of the template
        // image.
        if (!getSelection()[position]) {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                ))

            val templateImageId = getItems()[position].imageId
            // A null or blank imageId falls back to the local budget drawable; otherwise the id is
            // turned into a full URL and loaded with that same drawable passed along.
            if (templateImageId == null || templateImageId.isBlank()) {
                holder.itemView.findViewById<ImageView>(R.id.ivTemplateIcon).setImageResource(R.drawable.ic_budget_transfer_redesign)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ivTemplateIcon).loadImage(
                    templateImageId.toAbsoluteImageUrl(holder.itemView.context),
                    true,
                    R.drawable.ic_budget_transfer_redesign)
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivTemplateIcon).setImageResource(R.drawable.ic_selected_item_redesign)
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.selected_item_background
                ))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudgetTemplateViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_budget_template, parent, false)
        return BudgetTemplateViewHolder(view)
    }

    inner class BudgetTemplateViewHolder(itemView: View) :
        ItemViewHolder(itemView)
}
