/*
 * Holds an alert type and a message as a Parcelable, written as two strings in that order and read
 * back in the same order.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class DepositAlertModel(val alertType: String,
                        val message : String) : Parcelable {
    /**
     * The non-null assertions throw if a null string is read; writeToParcel only writes these
     * non-null fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alertType)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DepositAlertModel> {
        override fun createFromParcel(parcel: Parcel): DepositAlertModel {
            return DepositAlertModel(parcel)
        }

        override fun newArray(size: Int): Array<DepositAlertModel?> {
            return arrayOfNulls(size)
        }
    }
}
