/*
 * Binds template models to rows showing a name, a mask and an image. The item list, the
 * per-position selection flags and the click and selection callbacks come from SelectableAdapter.
 * Each row's image reflects its state: selected rows show a check icon, unselected rows show the
 * template image or a default transfer icon. Item ids come from the template ids rather than from
 * positions.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.p2p_cards.P2PPanTemplateModel
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.selection.adapter.SelectableAdapter

class P2PPanTemplatesAdapter(
    clickListener: (P2PPanTemplateModel) -> Unit,
    selectedListener: (Int) -> Unit
) : SelectableAdapter<P2PPanTemplatesAdapter.ViewHolder, P2PPanTemplateModel>(clickListener, selectedListener) {

    /**
     * The item id is the template's own id, so it stays with the template when list positions
     * change.
     */
    override fun getItemId(position: Int): Long = getItems()[position].id

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.itemView) {
            findViewById<TextView>(R.id.tvName).text = getItems()[position].name
            findViewById<TextView>(R.id.tvMask).text = getItems()[position].mask
            // Selected items show a check mark instead of the template image
            if (!getSelection()[position]) {
                // A null or blank imageId shows the default icon. Any other value is resolved to
                // an absolute URL and loaded, with the same icon used as the fallback.
                if (getItems()[position].imageId.isNullOrBlank())
                    findViewById<ImageView>(R.id.ivPhoto).setImageResource(
                        R.drawable.ic_external_transfer_redesign
                    )
                else
                    findViewById<ImageView>(R.id.ivPhoto).loadImage(
                        getItems()[position].imageId!!.toAbsoluteImageUrl(holder.itemView.context),
                        true, R.drawable.ic_external_transfer_redesign
                    )
            } else findViewById<ImageView>(R.id.ivPhoto).setImageResource(
                R.drawable.ic_selected_item_redesign
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pan_template, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : ItemViewHolder(itemView)
}
