/*
 * Holds the details of one outgoing remittance (provider, amount, commission, destination, source
 * account, currency, receiver names in several scripts, phone and an OTP flag) and makes them
 * Parcelable. writeToParcel and CREATOR.createFromParcel must read and write the same fields in
 * the same order. Adding, removing or reordering a field means changing both together, or later
 * fields will be read from the wrong bytes.
 */
package ge.lb.mobilebank.data.models.business.remittance

import android.os.Parcel
import android.os.Parcelable

data class SendRemittanceModel(
    var providerId: Int? = null,
    var amount: Double? = null,
    var commission: Double? = null,
    var countryID: Int? = null,
    var countryName: String? = null,
    var state: String? = null,
    var city: String? = null,
    var accountId: Int? = null,
    var currency: String? = null,
    var receiverFirstName: String? = null,
    var receiverLastName: String? = null,
    var receiverMiddleName: String? = null,
    var receiverFirstNameEn: String? = null,
    var receiverLastNameEn: String? = null,
    var receiverFirstNameRu: String? = null,
    var receiverLastNameRu: String? = null,
    var receiverPhone: String? = null,
    val autoSendOTP: Boolean = false,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendRemittanceModel> =
            object : Parcelable.Creator<SendRemittanceModel> {
                // Reads fields in the order writeToParcel wrote them. Each nullable number is
                // preceded by an int flag: if providerId was null, only a 0 was written, so the 0
                // read here yields null and the next read moves on to the amount flag.
                override fun createFromParcel(parcel: Parcel): SendRemittanceModel =
                    SendRemittanceModel(
                        providerId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        commission = if (parcel.readInt() == 0) null else parcel.readDouble(),
                        countryID = if (parcel.readInt() == 0) null else parcel.readInt(),
                        countryName = parcel.readString(),
                        state = parcel.readString(),
                        city = parcel.readString(),
                        accountId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        currency = parcel.readString(),
                        receiverFirstName = parcel.readString(),
                        receiverLastName = parcel.readString(),
                        receiverMiddleName = parcel.readString(),
                        receiverFirstNameEn = parcel.readString(),
                        receiverLastNameEn = parcel.readString(),
                        receiverFirstNameRu = parcel.readString(),
                        receiverLastNameRu = parcel.readString(),
                        receiverPhone = parcel.readString(),
                        autoSendOTP = parcel.readInt() != 0,
                    )

                // Returns an array of the requested size filled with nulls; a size of 0 gives an
                // empty array.
                override fun newArray(size: Int): Array<SendRemittanceModel?> = Array(size) { null }
            }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Writes 1 and then the value, or only 0 for null. The reader uses this flag to decide
        // whether a value follows.
        if (providerId != null) {
            parcel.writeInt(1)
            parcel.writeInt(providerId!!)
        } else {
            parcel.writeInt(0)
        }
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount!!)
        } else {
            parcel.writeInt(0)
        }
        if (commission != null) {
            parcel.writeInt(1)
            parcel.writeDouble(commission!!)
        } else {
            parcel.writeInt(0)
        }
        if (countryID != null) {
            parcel.writeInt(1)
            parcel.writeInt(countryID!!)
        } else {
            parcel.writeInt(0)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(countryName)
        parcel.writeString(state)
        parcel.writeString(city)
        if (accountId != null) {
            parcel.writeInt(1)
            parcel.writeInt(accountId!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeString(receiverFirstName)
        parcel.writeString(receiverLastName)
        parcel.writeString(receiverMiddleName)
        parcel.writeString(receiverFirstNameEn)
        parcel.writeString(receiverLastNameEn)
        parcel.writeString(receiverFirstNameRu)
        parcel.writeString(receiverLastNameRu)
        parcel.writeString(receiverPhone)
        // Stores the Boolean as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (autoSendOTP) 1 else 0)
    }
}
