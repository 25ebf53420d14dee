/*
 * Holds a currency pair with an exchange rate for each direction. writeToParcel flattens it as two
 * strings followed by two doubles, and the companion CREATOR rebuilds it by reading them in that
 * same order.
 */
package ge.lb.mobilebank.data.models.business.exchange

import android.os.Parcel
import android.os.Parcelable

class CalculatedExchangeRateModel(
    var buyCurrency: String,
    var sellCurrency: String,
    var exchangeRate: Double,
    var reverseExchangeRate: Double
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(buyCurrency)
        dest.writeString(sellCurrency)
        dest.writeDouble(exchangeRate)
        dest.writeDouble(reverseExchangeRate)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<CalculatedExchangeRateModel> {
        /**
         * Reads must mirror writeToParcel: buy, sell, rate, reverse rate; swapping any two
         * silently mixes values.
         */
        override fun createFromParcel(parcel: Parcel): CalculatedExchangeRateModel {
            return CalculatedExchangeRateModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CalculatedExchangeRateModel?> {
            return arrayOfNulls(size)
        }
    }

}
