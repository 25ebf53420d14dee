/*
 * Shows a social amount row with the person's name and an info sentence. The sentence is built
 * from a string resource with the formatted amount and validity date inserted. Both values are
 * then highlighted in primary red and enlarged by 1.2 through spans on that sentence. Parceling
 * delegates entirely to SocialAmountInfoModel, so the parcel layout is whatever that model writes
 * and reads.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat

import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.account.SocialAmountInfoModel
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class SocialAmountItem(
        private val socialAmountInfo: SocialAmountInfoModel
) : BaseViewHolder<SocialAmountItem.SocialAmountViewHolder>(), Parcelable {

    @SuppressLint("SetTextI18n")
    override fun bind(vh: SocialAmountViewHolder) = with(vh.itemView) {
        // The name is followed by a hard-coded comma, which is why the SetTextI18n lint check is
        // suppressed.
        findViewById<TextView>(R.id.socialNameText).text = "${socialAmountInfo.name},"
        val amount = socialAmountInfo.amount.formatAmount(2)
        val date = socialAmountInfo.validityDate.formatDayMonthYear()

        // This local shadows the field from here on. Below, socialAmountInfo is the built
        // sentence, not the model.
        val socialAmountInfo = context.getString(
                R.string.social_amount_info,
                amount,
                date
        )

        val spannable = SpannableString(socialAmountInfo)

        val color = ContextCompat.getColor(context, R.color.primary_red)
        // Span bounds come from indexOf on the built sentence, so each span covers the first place
        // that text appears. For example, an amount "100.00" starting at index 10 gets the span 10
        // to 16.
        spannable.setSpan(
                ForegroundColorSpan(color),
                socialAmountInfo.indexOf(amount),
                socialAmountInfo.indexOf(amount) + amount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                ForegroundColorSpan(color),
                socialAmountInfo.indexOf(date),
                socialAmountInfo.indexOf(date) + date.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Uses the same ranges as the colour spans, so each value gets both red colour and 1.2x
        // size. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannable.setSpan(
                RelativeSizeSpan(1.2f),
                socialAmountInfo.indexOf(amount),
                socialAmountInfo.indexOf(amount) + amount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
                RelativeSizeSpan(1.2f),
                socialAmountInfo.indexOf(date),
                socialAmountInfo.indexOf(date) + date.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.socialInfoText).text = spannable
        Unit
    }

    companion object SocialAmountFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<SocialAmountItem> = object : Parcelable.Creator<SocialAmountItem> {

            // The whole parcel is read by the model's CREATOR, matching writeToParcel, which
            // writes only the model.
            override fun createFromParcel(p: Parcel) = SocialAmountItem(
                    socialAmountInfo = SocialAmountInfoModel.CREATOR.createFromParcel(p),
            )

            override fun newArray(size: Int) = arrayOfNulls<SocialAmountItem>(size)
        }

        /**
         * Inflates item_social_banner against the given parent and wraps it in the holder.
         */
        fun createViewHolder(parent: ViewGroup): SocialAmountViewHolder {
            val layoutView = Inflater.inflate(
                layoutId = R.layout.item_social_banner,
                parent = parent
            )
            return SocialAmountViewHolder(itemView = layoutView)
        }

    }

    override fun describeContents() = 0

    /**
     * Delegates to the model so the written layout is exactly what CREATOR reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        socialAmountInfo.writeToParcel(dest, flags)
        Unit
    }

    class SocialAmountViewHolder(itemView: View) : ChildViewHolder(itemView)

}
