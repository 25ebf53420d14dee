/*
 * Pairs an account hash with its masked IBAN and makes the pair Parcelable.
 * IDPhoneTemplateDetailModel also writes and reads these pairs inline within its own parcel.
 */
package ge.lb.mobilebank.data.models.network.id_phone_transfer

import android.os.Parcel
import android.os.Parcelable

data class ResponseAccountModel(
    val hash: String?, val maskedIban: String?
) : Parcelable {

    override fun toString(): String {
        // Kotlin's nullable toString turns a missing maskedIban into the text "null", not an empty
        // string.
        return maskedIban.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(maskedIban)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseAccountModel> {
        /**
         * Reads hash then maskedIban, mirroring writeToParcel. Either string may come back null.
         */
        override fun createFromParcel(parcel: Parcel): ResponseAccountModel {
            return ResponseAccountModel(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResponseAccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
