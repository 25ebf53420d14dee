/*
 * Holds available and ledger balances in one currency and renders either balance as text with the
 * currency symbol. It implements Parcelable by hand, and CREATOR must mirror the write order of
 * writeToParcel.
 */
package ge.lb.mobilebank.data.models.business

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.formatAmount

@SuppressLint("ParcelCreator")
data class BalanceModel(
    val availableBalance: Double,
    val ledgerBalance: Double,
    val currency: String
) : Parcelable {

    /**
     * Returns only the symbol AppHelper maps the currency code to, not the code itself.
     */
    fun currency() = AppHelper.currencyToSymbol(currency)

    fun toLedgerString(): String = ledgerBalance.formatAmount(2) + " " + AppHelper.currencyToSymbol(currency)

    /**
     * The default string form shows the available balance. toLedgerString gives the ledger balance
     * in the same format.
     */
    override fun toString(): String = availableBalance.formatAmount(2) + " " + AppHelper.currencyToSymbol(currency)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceModel> = object : Parcelable.Creator<BalanceModel> {
            // The read order must stay available, ledger, then currency. Both balances are read as
            // double, so swapping them would exchange the values without any error.
            override fun createFromParcel(source: Parcel) = BalanceModel(
                source.readDouble(),
                source.readDouble(),
                source.readString()!!
            )

            override fun newArray(size: Int): Array<BalanceModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(availableBalance)
        parcel.writeDouble(ledgerBalance)
        parcel.writeString(currency)
    }
}
