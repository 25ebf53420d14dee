/*
 * Moves a last-check date and an optional validity date through a Parcel as two strings, written
 * and read back in the same order.
 */
package ge.lb.mobilebank.data.models.business.credit_info

import android.os.Parcel
import android.os.Parcelable

data class CreditInfoCheckModel(
    val lastCheckDate: String,
    val validDate: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastCheckDate)
        parcel.writeString(validDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CreditInfoCheckModel> {
        /**
         * lastCheckDate is asserted non-null and throws on a null string, while validDate is kept
         * nullable.
         */
        override fun createFromParcel(parcel: Parcel) = CreditInfoCheckModel(
            parcel.readString()!!,
            parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<CreditInfoCheckModel?>(size)
    }
}
