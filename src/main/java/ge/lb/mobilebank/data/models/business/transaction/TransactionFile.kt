/*
 * Pairs a file's original name with its identifier and parcels both as strings, written and read
 * in the same order: name first, then id.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class TransactionFile(
    val originalFileName: String, val fileId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransactionFile> {
            override fun createFromParcel(parcel: Parcel): TransactionFile {
                // Both reads use !!, so a parcel carrying a null string for either field throws
                // NullPointerException.
                return TransactionFile(
                    parcel.readString()!!, parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<TransactionFile?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(originalFileName)
        parcel.writeString(fileId)
    }

    override fun describeContents(): Int = 0
}
