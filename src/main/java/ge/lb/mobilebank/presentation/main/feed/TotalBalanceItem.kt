/*
 * Shows the total balance row with a show/hide toggle whose state is owned outside the item. That
 * state is reached through two injected functions: a getter read on each bind and a setter handed
 * to bindBalanceToggle. setShowSetter must be called before bind, because setShow is lateinit and
 * reading it earlier throws. Only the amount is parceled, not the callbacks or the flag.
 */
package ge.lb.mobilebank.presentation.main.feed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.AppHelper.bindBalanceToggle
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder

class TotalBalanceItem(
        private val amount: Double
) : BaseViewHolder<TotalBalanceItem.TotalBalanceViewHolder>(), Parcelable {

    private lateinit var setShow: (Boolean) -> Unit
    /**
     * Optional. When it is unset, bind treats the balance as shown.
     */
    private var showGetter: (() -> Boolean)? = null
    /**
     * Records the visibility value used by the last bind.
     */
    private var show: Boolean = true

    @SuppressLint("SetTextI18n")
    override fun bind(vh: TotalBalanceViewHolder) {
        // Falls back to true when no getter has been set.
        val isShow = showGetter?.invoke() ?: true
        show = isShow

        // Passes the setter on so a toggle in the row can report the new state back to its owner.
        bindBalanceToggle(vh, amount, isShow, setShow)
    }

    fun setShowGetter(get: () -> Boolean) {
        showGetter = get
    }

    fun setShowSetter(set: (Boolean) -> Unit) {
        setShow = set
    }

    companion object TotalBalanceFactory {

        @JvmField
        val CREATOR: Parcelable.Creator<TotalBalanceItem> = object : Parcelable.Creator<TotalBalanceItem> {

            // Reads the single double that writeToParcel wrote. A restored item has no getter or
            // setter, so setShowSetter is needed again before bind.
            override fun createFromParcel(p: Parcel) = TotalBalanceItem(
                    amount = p.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<TotalBalanceItem>(size)
        }

        /**
         * Inflates item_total_balance_redesign against the given parent and wraps it in the
         * holder.
         */
        fun createViewHolder(parent: ViewGroup): TotalBalanceViewHolder {
            val layoutView = Inflater.inflate(
                layoutId = R.layout.item_total_balance_redesign,
                parent = parent
            )
            return TotalBalanceViewHolder(itemView = layoutView)
        }

    }

    class TotalBalanceViewHolder(itemView: View) : ChildViewHolder(itemView)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(amount)
        Unit
    }

}
