/*
 * Holds the data for creating a standing order and lets it travel between Android components as a
 * Parcelable. writeToParcel flattens every constructor property in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, passing them positionally to the
 * constructor. Nullable numbers are written as an int presence flag, followed by the value only
 * when present, so both sides must test and skip identically. Adding, removing or reordering a
 * property therefore means changing both methods in step, or later reads shift onto the wrong
 * fields.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class CreateStandingOrderReqModel(
    var name: String="",
    var description: String?=null,
    var fromAccountId: Int=0,
    var toAccountId: Int?=null,
    var amount: Double=0.0,
    var currency: String="",
    var frequencyType: FrequencyType = FrequencyType.ONE_TIME,
    var attemptDayCount: Int = 0,
    var payDay: Int?=null,
    var payDate: Long?=null,
    var startDate: Long?=null,
    var endDate: Long?=null,
    var receiverIban: String?=null,
    var receiverName: String?=null,
    var twoFactorCode: String?=null,
    var contextId: String?=null,
    var senderDocumentIssuerCountryCode: String? = null,
    @Transient var receiverTemplateId: Int?=null,
    @Transient var senderDocumentIssuerCountry: String? = null,
    @Transient var twoFactorType: String = "",
    @Expose var validationId: String? = null,
    val autoSendOTP: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(fromAccountId)
        // A null toAccountId is written as the single flag 0; otherwise flag 1 precedes the id, so
        // an id of 42 becomes the ints 1 then 42.
        if (toAccountId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(toAccountId!!)
        }
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        // The enum travels by its name, and createFromParcel resolves it with valueOf, which
        // throws if the name no longer matches a constant.
        parcel.writeString(frequencyType.name)
        parcel.writeInt(attemptDayCount)
        if (payDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payDay!!)
        }
        if (payDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(payDate!!)
        }
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(startDate!!)
        }
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate!!)
        }
        parcel.writeString(receiverIban)
        parcel.writeString(receiverName)
        parcel.writeString(twoFactorCode)
        parcel.writeString(contextId)
        parcel.writeString(senderDocumentIssuerCountryCode)
        if (receiverTemplateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(receiverTemplateId!!)
        }
        parcel.writeString(senderDocumentIssuerCountry)
        parcel.writeString(twoFactorType)
        parcel.writeString(validationId)
        // The Boolean is stored as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (autoSendOTP) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateStandingOrderReqModel> {
        override fun createFromParcel(parcel: Parcel): CreateStandingOrderReqModel {
            // Arguments follow the write order exactly. The three non-null Strings (name, currency
            // and twoFactorType) use !! because they are written from properties whose types
            // cannot hold null.
            return CreateStandingOrderReqModel(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                FrequencyType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        /**
         * Used by the framework to create typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CreateStandingOrderReqModel?> {
            return arrayOfNulls(size)
        }
    }

}
