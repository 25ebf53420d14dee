/*
 * Wraps one exchange rate model as a row of the full rates list. The row shows buy, sell and
 * center rates, the change in the center rate with a trend arrow and color, and the flag. Whenever
 * a scale is set, bind switches to the model's per-scale rates and a name prefixed with the scale.
 * Factory.create inflates the row layout, and parceling stores only the wrapped model, which is
 * read back through ExchangeRateModel.CREATOR.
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

class ExchangeRateExtendedItem(
    private val exchangeRate: ExchangeRateModel
) : BaseViewHolder<ExchangeRateExtendedItem.ViewHolder>(),
    Parcelable {

    class ViewHolder(view: View) : com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(view)

    override fun bind(vh: ViewHolder) {
        vh.itemView.findViewById<TextView>(R.id.tvCurrency).text = exchangeRate.currency

        /**
         * These are declared without values, so each branch below must assign all four exactly
         * once before they are used.
         */
        val currencyName: String
        val buyRate: Double
        val sellRate: Double
        val centerRate: Double

        // Scaled currencies show the per-scale rates and prefix the name with the scale.
        if (exchangeRate.scale == null) {
            currencyName = exchangeRate.currencyName
            buyRate = exchangeRate.buyRate
            sellRate = exchangeRate.sellRate
            centerRate = exchangeRate.centerRate
        } else {
            // With scale 100 and name Yen, the row reads 100 Yen.
            currencyName = "${exchangeRate.scale} ${exchangeRate.currencyName}"
            // A set scale requires all three scaled rates, and a null one throws
            // NullPointerException here.
            buyRate = exchangeRate.buyRateScale!!
            sellRate = exchangeRate.sellRateScale!!
            centerRate = exchangeRate.centerRateScale!!
        }

        vh.itemView.findViewById<TextView>(R.id.tvCurrencyName).text = currencyName
        vh.itemView.findViewById<TextView>(R.id.tvBuyRate).text = buyRate.formatAmount(4)
        vh.itemView.findViewById<TextView>(R.id.tvSellRate).text = sellRate.formatAmount(4)
        vh.itemView.findViewById<TextView>(R.id.tvCenterRate).text = centerRate.formatAmount(4)

        vh.itemView.findViewById<TextView>(R.id.tvRateDifference).text =
            exchangeRate.centerRateDifference.formatAmount(4)

        /**
         * Same sign rule as the basic row: a positive change gives a green up arrow, a negative
         * one a red down arrow, and exactly 0.0 gives black text.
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
                // Clearing the image stops a recycled row from keeping an arrow from its previous
                // bind.
                vh.itemView.findViewById<ImageView>(R.id.ivRateTrend).setImageResource(0)
                R.color.black_amount
            }
            else -> 0
        }
        vh.itemView.findViewById<TextView>(R.id.tvRateDifference)
            .setTextColor(androidx.core.content.ContextCompat.getColor(vh.itemView.context, colorId))

        /**
         * The flag is loaded from the model's logo value on every bind.
         */
        vh.itemView.findViewById<ImageView>(R.id.ivFlag).loadImage(exchangeRate.currencyLogo)
    }

    companion object Factory {
        fun create(parent: ViewGroup): ViewHolder {
            val view = BaseViewHolder.inflate(R.layout.item_exchange_rate_extended, parent)
            return ViewHolder(view)
        }

        /**
         * JvmField makes CREATOR a static field, the form that Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeRateExtendedItem> =
            object : Parcelable.Creator<ExchangeRateExtendedItem> {
                override fun createFromParcel(parcel: Parcel): ExchangeRateExtendedItem {
                    return ExchangeRateExtendedItem(ExchangeRateModel.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<ExchangeRateExtendedItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes only the model, matching createFromParcel, which reads a model and wraps it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        exchangeRate.writeToParcel(parcel, flags)
    }
}
