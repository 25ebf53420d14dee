/*
 * Binds remittance templates into rows of a selectable list, reading items and per-position
 * selection flags from SelectableAdapter and forwarding clicks and selection changes through the
 * two listeners given to the constructor. Each row shows the template name and the receiver's
 * first and last names joined by a space. Its icon reflects selection: a selected row shows a
 * check mark, and an unselected row shows the template image or a default send icon.
 */
package ge.lb.mobilebank.presentation.main.remittance.request

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.selection.adapter.SelectableAdapter

/**
 * Displays list of remittance templates.
 */
class RemittanceTemplatesAdapter(
    clickListener: (RemittanceTemplateModel) -> Unit,
    selectedListener: (Int) -> Unit
) :
    SelectableAdapter<RemittanceTemplatesAdapter.TemplateViewHolder, RemittanceTemplateModel>(
        clickListener,
        selectedListener
    ) {

    /**
     * Item ids come from templateId, so every template must have a non-null templateId; the !!
     * throws otherwise.
     */
    override fun getItemId(position: Int) = getItems()[position].templateId!!.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        return TemplateViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_remittance_template, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val item = getItems()[position]
        holder.itemView.findViewById<TextView>(R.id.tvTemplateName).text = item.templateName
        holder.itemView.findViewById<TextView>(R.id.tvReceiverName).text = item.receiverFirstName + " " + item.receiverLastName


        // Selection wins over the template image, so selecting a row swaps its icon for the check
        // mark and deselecting restores the image.
        if (!getSelection()[position]) {
            // A null, empty or whitespace-only imageId skips the network load and shows the
            // default send icon directly; otherwise the relative id is turned into an absolute URL
            // and the same icon is given to loadImage.
            if (item.imageId.isNullOrBlank()) {
                holder.itemView.findViewById<ImageView>(R.id.ivTemplateIcon).setImageResource(R.drawable.ic_send_remittance)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ivTemplateIcon)
                    .loadImage(
                        item.imageId.toAbsoluteImageUrl(holder.itemView.context),
                        true,
                        R.drawable.ic_send_remittance
                    )
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivTemplateIcon)
                .setImageResource(R.drawable.ic_selected_item_redesign)
        }
    }

    inner class TemplateViewHolder(itemView: View) : ItemViewHolder(itemView)
}
