/*
 * Wraps one confirmation number string so it can be passed through an Android Parcel;
 * writeToParcel writes that string and CREATOR reads it back.
 */
package ge.lb.mobilebank.data.models.business.digital_pass

import android.os.Parcel
import android.os.Parcelable

data class ConfirmationNumberModel(
    val confirmationNumber: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(confirmationNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmationNumberModel> {
            override fun createFromParcel(parcel: Parcel): ConfirmationNumberModel {
                return ConfirmationNumberModel(
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ConfirmationNumberModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
