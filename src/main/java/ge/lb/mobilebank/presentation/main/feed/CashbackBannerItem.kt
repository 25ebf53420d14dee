/*
 * Renders the cashback banner, which shows up to two GEL amounts: the total earned cashback and
 * the accumulative cashback. Each amount is shown only when it is above zero, and the divider
 * appears only when both are. A null response shows a zero total and hides the accumulative part.
 * bind renders first and then sets a click handler that logs an analytics event before it calls
 * BannerClickListener.onBannerClick. When parceled, the optional response is preceded by an int
 * presence flag.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.feature.base.BaseViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import ge.lb.mobilebank.BuildConfig
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.user.LoyaltyCashbackResponse
import ge.lb.mobilebank.presentation.helper.formatAmount
import ge.lb.mobilebank.presentation.helper.styleCurrencySuffix
import ge.lb.mobilebank.presentation.main.home.listener.BannerClickListener

class CashbackBannerItem(private val cashback: LoyaltyCashbackResponse?) : BaseViewHolder<CashbackBannerItem.CashbackViewHolder>(),
    Parcelable {

    @SuppressLint("SetTextI18n")
    override fun render(viewHolder: CashbackViewHolder) {
        cashback?.let {

            // Only a strictly positive total shows its block; 0.0 or a negative value makes it
            // INVISIBLE, which keeps its space in the layout.
            if(cashback.totalEarnedCashback > 0.0) {
                // The text is the amount with two decimals, a space and the gel_symbol string, and
                // styleCurrencySuffix is applied to the whole result.
                viewHolder.cashbackText?.text = cashback.totalEarnedCashback.formatAmount(
                    2
                ).plus(
                    " "
                ).plus(
                    viewHolder.itemView.context.getString(R.string.gel_symbol)
                ).styleCurrencySuffix()
                viewHolder.cashbackLayout?.visibility = View.VISIBLE
                viewHolder.cashbackTitle?.alpha = 0.8f
            }else{
                viewHolder.cashbackLayout?.visibility = View.INVISIBLE
            }

            // A positive accumulative amount also swaps the logos: cashbackLogo becomes GONE and
            // logo becomes VISIBLE, and the else branch reverses this.
            if(cashback.accumulativeCashback > 0.0) {
                // Unlike the other views, accumulativeText is dereferenced with !!, so this branch
                // needs the layout to contain tvAccumulativeCashback.
                viewHolder.accumulativeText!!.text =
                    cashback.accumulativeCashback.formatAmount(2).plus(
                        " "
                    ).plus(
                        viewHolder.itemView.context.getString(R.string.gel_symbol)
                    ).styleCurrencySuffix()
                viewHolder.accumulativeLayout?.visibility = View.VISIBLE
                viewHolder.cashbackLogo?.visibility = View.GONE
                viewHolder.logo?.visibility = View.VISIBLE
                viewHolder.accumulativeTitle?.alpha = 0.8f
            }else{
                viewHolder.cashbackLogo?.visibility = View.VISIBLE
                viewHolder.logo?.visibility = View.GONE
                viewHolder.accumulativeLayout?.visibility = View.INVISIBLE
            }

            // The divider needs both amounts to be positive; for example, a total of 5.0 with an
            // accumulative amount of 0.0 leaves it INVISIBLE.
            if((cashback.totalEarnedCashback > 0.0) && (cashback.accumulativeCashback > 0.0)){
                viewHolder.divider?.visibility = View.VISIBLE
            }else{
                viewHolder.divider?.visibility = View.INVISIBLE
            }

        }?: run {
            // This branch runs only when cashback is null. It shows 0.0 as the total and does not
            // touch either logo, so the logos keep whatever visibility they already have.
            viewHolder.cashbackText?.text = 0.0.formatAmount(
                2
            ).plus(
                " "
            ).plus(
                viewHolder.itemView.context.getString(R.string.gel_symbol)
            ).styleCurrencySuffix()
            viewHolder.cashbackLayout?.visibility = View.VISIBLE
            viewHolder.cashbackTitle?.alpha = 0.8f
            viewHolder.accumulativeLayout?.visibility = View.INVISIBLE
            viewHolder.divider?.visibility = View.INVISIBLE
        }
    }

    fun bind(viewHolder: CashbackViewHolder, bannerClickListener: BannerClickListener) {
        // The banner renders before the click handler is set, and each click reads the context
        // from the item view at click time.
        render(viewHolder)
        viewHolder.itemView.setOnClickListener {
            val context = viewHolder.itemView.context
            logEvent("app_clickoncashback_banner", context)
            bannerClickListener.onBannerClick()
        }
    }

    fun logEvent(logTag: String, context: Context){
        // Analytics are only sent from release builds outside the staging flavor
        if(BuildConfig.BUILD_TYPE == "release"
            && BuildConfig.FLAVOR != "staging"
        ) {
            // The event is logged with a null parameter bundle, so only the event name is sent.
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
            firebaseAnalytics.logEvent(logTag, null)
        }
    }

    /**
     * Every view is looked up once at construction and kept as nullable, so a missing id gives
     * null and the ?. calls in render skip that view.
     */
    class CashbackViewHolder(view: View) : com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder(view) {
        val divider: View? = view.findViewById(R.id.vDivider)
        val cashbackLayout: View? = view.findViewById(R.id.clCashBack)
        val accumulativeLayout: View? = view.findViewById(R.id.clAccumulativeCashBack)
        val cashbackText: TextView? = view.findViewById(R.id.tvCashback)
        val accumulativeText: TextView? = view.findViewById(R.id.tvAccumulativeCashback)
        val cashbackLogo: ImageView? = view.findViewById(R.id.cashbackLogo)
        val logo: ImageView? = view.findViewById(R.id.ivLogo)
        val accumulativeTitle: View? = view.findViewById(R.id.tvAccumulativeTitle)
        val cashbackTitle: View? = view.findViewById(R.id.tvCashbackTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag is written first: 0 for null, or 1 followed by the response, and createFromParcel
        // reads that flag before deciding whether to read a response.
        if (cashback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cashback.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * This always inflates item_banner_cashback; the cashback argument plays no part in
         * building the holder.
         */
        fun create(parent: ViewGroup, cashback: LoyaltyCashbackResponse?): CashbackViewHolder {
            return CashbackViewHolder(
                BaseViewHolder.inflate(
                    R.layout.item_banner_cashback, parent
                )
            )
        }


        @JvmField
        val CREATOR: Parcelable.Creator<CashbackBannerItem> = object : Parcelable.Creator<CashbackBannerItem> {
                override fun createFromParcel(parcel: Parcel): CashbackBannerItem {
                    // Reading 0 gives a null response, and any other value reads a
                    // LoyaltyCashbackResponse from the same parcel.
                    return CashbackBannerItem(
                        if (parcel.readInt() == 0) null else LoyaltyCashbackResponse.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<CashbackBannerItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
