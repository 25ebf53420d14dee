/*
 * Parcelable alert carrying a type and a message.
 */
package ge.lb.mobilebank.data.models.business.account

import android.os.Parcel
import android.os.Parcelable

data class AlertModel(
    val type: String,
    val message: String
) : Parcelable {
    /**
     * Reads type, then message. If this order and writeToParcel's ever disagree, the two fields
     * silently swap, and a null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlertModel> {
        override fun createFromParcel(parcel: Parcel): AlertModel = AlertModel(parcel)

        override fun newArray(size: Int): Array<AlertModel?> = arrayOfNulls(size)
    }
}
