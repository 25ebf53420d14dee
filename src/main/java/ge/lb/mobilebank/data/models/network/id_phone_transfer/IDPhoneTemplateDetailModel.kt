/*
 * Holds one template's details (error messages, name, image id, receiver bank name and SWIFT code,
 * and a list of accounts) and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order. The account list is stored as a presence flag, a count, and then each
 * account through ResponseAccountModel's own writer and reader. Any change to one side must be
 * made to the other, or every later read will shift.
 */
package ge.lb.mobilebank.data.models.network.id_phone_transfer

import android.os.Parcel
import android.os.Parcelable

data class IDPhoneTemplateDetailModel(
    var errors: ArrayList<String>?,
    var name: String?,
    var imageId: String?,
    var receiverBankName: String?,
    var receiverSwiftCode: String?,
    var accounts: List<ResponseAccountModel>?
) : Parcelable {

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(errors)
        parcel.writeString(name)
        parcel.writeString(imageId)
        parcel.writeString(receiverBankName)
        parcel.writeString(receiverSwiftCode)
        // Presence flag, then size and each account in order
        val accounts = this.accounts
        // Writing only 0 for null keeps a null list apart from an empty one, which is written as 1
        // then 0. For example, two accounts give 1, 2, then two hash and maskedIban string pairs.
        if (accounts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(accounts.size)
            for (account in accounts) {
                account.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<IDPhoneTemplateDetailModel> {
        override fun createFromParcel(parcel: Parcel): IDPhoneTemplateDetailModel {
            val errors = parcel.createStringArrayList()
            val name = parcel.readString()
            val imageId = parcel.readString()
            val receiverBankName = parcel.readString()
            val receiverSwiftCode = parcel.readString()
            var accounts: ArrayList<ResponseAccountModel>? = null
            // Read after the four strings and the error list, which matches the order used in
            // writeToParcel.
            val notNull = parcel.readInt() != 0
            if (notNull) {
                val size = parcel.readInt()
                // The count read from the parcel sets the capacity, so the list does not grow
                // while it is filled.
                val list = ArrayList<ResponseAccountModel>(size)
                repeat(size) {
                    list.add(ResponseAccountModel.createFromParcel(parcel))
                }
                accounts = list
            }
            return IDPhoneTemplateDetailModel(
                errors,
                name,
                imageId,
                receiverBankName,
                receiverSwiftCode,
                accounts
            )
        }

        override fun newArray(size: Int): Array<IDPhoneTemplateDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
