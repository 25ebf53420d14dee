/*
 * Wraps one exchange rate model as a row of the official rates list. bind writes the currency,
 * name, official rate and its change into the row, picks the trend arrow and the change color from
 * the sign of the change, and loads the flag. Factory.create inflates the row layout for a holder.
 * Parceling stores only the wrapped model, so reading it back relies on ExchangeRateModel.CREATOR
 * reading exactly what writeToParcel wrote.
 */
package app.exchange.rates2

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.exchange.ExchangeRateModel
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.loadImage

class ExchangeRateBasicItem(
    private val exchangeRate: ExchangeRateModel
) : BaseViewHolder<ExchangeRateBasicItem.ViewHolder>(), Parcelable {

    class ViewHolder(view: View) : com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(view)

    override fun bind(vh: ViewHolder) {
        vh.itemView.findViewById<TextView>(R.id.tvCurrency).text = exchangeRate.currency

        vh.itemView.findViewById<TextView>(R.id.tvCurrencyName).text = exchangeRate.currencyName
        vh.itemView.findViewById<TextView>(R.id.tvOfficialRate).text = exchangeRate.centerRate.formatAmount(4)

        vh.itemView.findViewById<TextView>(R.id.tvRateDifference).text =
            exchangeRate.centerRateDifference.formatAmount(4)

        /**
         * The sign of the change picks the arrow and the color: 0.0123 gives a green up arrow,
         * -0.005 a red down arrow, and exactly 0.0 black text with no arrow.
         */
        val colorId = when {
            exchangeRate.centerRateDifference > 0 -> {
                vh.itemView.findViewById<ImageView>(R.id.ivRateTrend).setImageResource(R.drawable.ic_arrow_up_green)
                R.color.green_amount
            }
            exchangeRate.centerRateDifference < 0 -> {
                vh.itemView.findViewById<ImageView>(R.id.ivRateTrend).setImageResource(R.drawable.ic_arrow_down_red)
                R.color.red_amount
            }
            exchangeRate.centerRateDifference == 0.0 -> {
                // Resource 0 clears the arrow, since a recycled row may still show one from an
                // earlier bind.
                vh.itemView.findViewById<ImageView>(R.id.ivRateTrend).setImageResource(0)
                R.color.black_amount
            }
            else -> 0
        }
        vh.itemView.findViewById<TextView>(R.id.tvRateDifference)
            .setTextColor(androidx.core.content.ContextCompat.getColor(vh.itemView.context, colorId))

        vh.itemView.findViewById<ImageView>(R.id.ivFlag).loadImage(exchangeRate.currencyLogo)
    }

    companion object Factory {
        fun create(parent: ViewGroup): ViewHolder {
            val view = BaseViewHolder.inflate(R.layout.item_exchange_rate_basic, parent)
            return ViewHolder(view)
        }

        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRateBasicItem> =
            object : Parcelable.Creator<ExchangeRateBasicItem> {
                override fun createFromParcel(parcel: Parcel): ExchangeRateBasicItem {
                    return ExchangeRateBasicItem(ExchangeRateModel.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<ExchangeRateBasicItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Only the model is written, and flags are passed through unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        exchangeRate.writeToParcel(parcel, flags)
    }
}
