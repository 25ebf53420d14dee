/*
 * Binds a list of transfer templates into selectable rows. Each item is either a TemplateModel,
 * shown by shortened IBAN and currency symbol, or an IDPhoneTransferTModel, shown by phone or
 * personal number under a fixed bank tag. Click and selection callbacks go straight to
 * SelectableAdapter, and the bind step reads that class's getItems and getSelection by position.
 * Every bind rewrites text, icon and background, because RecyclerView reuses holders. Without
 * that, a recycled row could keep the look of an earlier item.
 */
package ge.lb.mobilebank.presentation.main.templates.account_templates.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat

import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.isValidIban
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.toAbsoluteImageUrl
import ge.lb.mobilebank.presentation.main.selection.adapter.SelectableAdapter

/**
 * context is used only to resolve the bank tag string for ID/phone rows.
 */
class AccountTemplateAdapter(
    clickListener: (TransferAccountModel) -> Unit, selectedListener: (Int) -> Unit, private val context: Context
) : SelectableAdapter<AccountTemplateAdapter.TemplateViewHolder, TransferAccountModel>(
    clickListener, selectedListener
) {

    override fun getItemId(position: Int): Long {
        // Only TemplateModel items get their own id; every other item returns -1, so several
        // ID/phone rows share that value. A TemplateModel whose id is null throws here.
        return if (getItems()[position] is TemplateModel) (getItems()[position] as TemplateModel).id!!.toLong() else -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): TemplateViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_account_template, parent, false)
        return TemplateViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TemplateViewHolder, i: Int) {
        // Any item that is not a TemplateModel is cast to IDPhoneTransferTModel in the else
        // branch, so the list must hold only these two types.
        if (getItems()[i] is TemplateModel) {
            val model = getItems()[i] as TemplateModel

            holder.nameView?.text = model.name
            holder.bankNameView?.text = model.receiverBankName
            // Valid IBANs are shortened by replacing their middle part with an ellipsis
            val iban = if (model.receiverIban?.let { it.isValidIban(null) } == true) model.receiverIban?.replaceRange(7, 18, "...") else model.receiverIban
            // A null currency is passed on as an empty string, so the line is still the IBAN, a
            // space, and whatever currencyToSymbol returns for it.
            holder.identifierView?.text = "$iban ${AppHelper.currencyToSymbol(model.receiverCurrency ?: "")}"
            holder.identifierIconView?.text = "IBAN"
            holder.ibanView?.visibility = View.GONE


            // Selected rows swap the template image for the check icon and a highlighted
            // background. Both branches set the background, so a recycled row never keeps the
            // other state.
            if (!getSelection()[i]) {
                holder.rootView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.rootView.context,
                        R.color.white
                    )
                )
                // A null or blank imageId falls back to the default transfer icon. Otherwise the
                // id is turned into a full URL and loaded with disk caching, with the same icon as
                // placeholder.
                if (model.imageId.isNullOrBlank()) {
                    holder.iconView?.setImageResource(R.drawable.ic_external_transfer_redesign)
                } else {
                    if (holder.iconView?.context != null) {
                        holder.iconView.loadImage(
                            model.imageId!!.toAbsoluteImageUrl(holder.iconView.context),
                            diskCacheStrategy = true,
                            placeHolder = R.drawable.ic_external_transfer_redesign
                        )
                    }
                }
            } else {
                holder.iconView?.setImageResource(R.drawable.ic_selected_item_redesign)
                holder.rootView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.rootView.context,
                        R.color.selected_item_background
                    )
                )
            }
        } else {
            val model = getItems()[i] as IDPhoneTransferTModel
            holder.nameView?.text = model.name
            // "ToSomeoneByMobile" templates are identified by the receiver's phone and tagged MOB;
            // any other payType uses the personal number and the ID tag.
            holder.identifierView?.text = if (model.payType == "ToSomeoneByMobile") model.receiverPhoneNumber else model.receiverPersonalNumber
            holder.identifierIconView?.text = if (model.payType == "ToSomeoneByMobile") "MOB" else "ID"
            holder.ibanView?.visibility = View.GONE
            // The bank name here is a fixed string resource, not a model field.
            holder.bankNameView?.text = context.getString(R.string.liberty_bank_tag)

            // Same selection handling as in the TemplateModel branch.
            if (!getSelection()[i]) {
                holder.rootView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.rootView.context,
                        R.color.white
                    )
                )
                if (model.imageId.isNullOrBlank()) {
                    holder.iconView?.setImageResource(R.drawable.ic_external_transfer_redesign)
                } else {
                    if (holder.iconView?.context != null) {
                        holder.iconView.loadImage(
                            model.imageId!!.toAbsoluteImageUrl(holder.iconView.context),
                            diskCacheStrategy = true,
                            placeHolder = R.drawable.ic_external_transfer_redesign
                        )
                    }
                }
            } else {
                holder.iconView?.setImageResource(R.drawable.ic_selected_item_redesign)
                holder.rootView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.rootView.context,
                        R.color.selected_item_background
                    )
                )
            }
        }
    }

    /**
     * Looks up all row views once per holder. The text and icon views are nullable and every use
     * is null-safe, while rootView is used directly, so the row layout must contain clRoot.
     */
    inner class TemplateViewHolder(itemView: View) :
        SelectableAdapter<TemplateViewHolder, TransferAccountModel>.ItemViewHolder(itemView) {
        val nameView: TextView? = itemView.findViewById(R.id.tvTemplateName)
        val bankNameView: TextView? = itemView.findViewById(R.id.tvTemplateBankName)
        val identifierView: TextView? = itemView.findViewById(R.id.tvTemplateIdentifier)
        val identifierIconView: TextView? = itemView.findViewById(R.id.identifierIcon)
        val ibanView: TextView? = itemView.findViewById(R.id.tvTemplateIban)
        val iconView: ImageView? = itemView.findViewById(R.id.ivTemplateIcon)
        val rootView: View = itemView.findViewById(R.id.clRoot)
    }
}
