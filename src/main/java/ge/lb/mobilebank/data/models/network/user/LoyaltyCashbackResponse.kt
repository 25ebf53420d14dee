/*
 * Holds two cashback totals and makes them Parcelable by writing both doubles and reading them
 * back in the same order.
 */
package ge.lb.mobilebank.data.models.network.user

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyCashbackResponse  constructor(
    val totalEarnedCashback : Double,
    val accumulativeCashback : Double
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(totalEarnedCashback)
        parcel.writeDouble(accumulativeCashback)
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyCashbackResponse> {
        override fun createFromParcel(parcel: Parcel): LoyaltyCashbackResponse {
            // Kotlin evaluates arguments left to right, so the first double read fills
            // totalEarnedCashback, matching the write order above.
            return LoyaltyCashbackResponse(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<LoyaltyCashbackResponse?> {
            return arrayOfNulls(size)
        }
    }
}
