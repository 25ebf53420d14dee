/*
 * Request model for setting up a direct debit. It can move between Android components as a
 * Parcelable and be turned into a Gson JsonObject for sending. writeToParcel and the private
 * Parcel constructor must handle the fields in exactly the same order. Each nullable map or date
 * is preceded by an int flag, 0 for null and 1 for present. toJsonObject builds the JSON by hand:
 * it leaves out templateId, flattens parameters into top-level keys, and sends paymentType by its
 * type value rather than its name.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonObject

import java.util.LinkedHashMap

data class CreateDirectDebitReqModel(
    var serviceName: String = "",
    var providerId: Int = 0,
    var contextId: String = "",
    var identifier: String = "",
    var parameters: Map<String, String>? = null,
    var paymentType: PaymentType = PaymentType.FIEXD,
    var amount: Double = 0.0,
    var paymentDay: Int = 0,
    var retryPeriod: Int = 0,
    var accountId: Int = 0,
    var serviceStartDate: Long? = null,
    var serviceEndDate: Long? = null,
    @Transient
    var templateId: Int = 0,
    var twoFactorCode: String? = null,
    var twoFactorType: String? = null,
    var validationId: String? = null
): Parcelable {
    /**
     * Reads values back in writeToParcel's order, so any change to order or type shifts every
     * later field. The !! reads throw if a null string was written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else {
            // After a flag of 1 come the entry count and then key and value strings in turn, so
            // {param1=a} is stored as 1, 1, "param1", "a".
            val size = parcel.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                map.put(parcel.readString(), parcel.readString())
            }
            @Suppress("UNCHECKED_CAST")
            map as Map<String, String>
        },
        PaymentType.valueOf(parcel.readString()!!),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceName)
        dest.writeInt(providerId)
        dest.writeString(contextId)
        dest.writeString(identifier)
        // Writes 0 for null, or 1 followed by the size, which is the layout the constructor reads.
        if (parameters == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(parameters!!.size)
            parameters!!.entries.forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        }
        // Stored by enum name so PaymentType.valueOf can restore it; an unknown name throws on
        // reading.
        dest.writeString(paymentType.name)
        dest.writeDouble(amount)
        dest.writeInt(paymentDay)
        dest.writeInt(retryPeriod)
        dest.writeInt(accountId)
        // Uses the same 0/1 presence flag so that a null date is not read back as 0.
        if (serviceStartDate == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(serviceStartDate!!)
        }
        if (serviceEndDate == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(serviceEndDate!!)
        }
        // templateId is parceled even though @Transient keeps it out of Gson serialization.
        dest.writeInt(templateId)
        dest.writeString(twoFactorCode)
        dest.writeString(twoFactorType)
        dest.writeString(validationId)
    }

    /**
     * Android looks up the creator under the name CREATOR; newArray returns an array of nulls for
     * the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<CreateDirectDebitReqModel> {
        override fun createFromParcel(parcel: Parcel): CreateDirectDebitReqModel {
            return CreateDirectDebitReqModel(parcel)
        }

        override fun newArray(size: Int): Array<CreateDirectDebitReqModel?> {
            return arrayOfNulls(size)
        }
    }

    fun toJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("serviceName", serviceName)
        jsonObject.addProperty("providerId", providerId)
        jsonObject.addProperty("contextId", contextId)
        jsonObject.addProperty("identifier", identifier)
        jsonObject.addProperty("amount", amount)
        jsonObject.addProperty("paymentDay", paymentDay)
        jsonObject.addProperty("retryPeriod", retryPeriod)
        jsonObject.addProperty("accountId", accountId)
        // Sends the enum's type value, whereas the parcel stores its name.
        jsonObject.addProperty("paymentType", paymentType.type)
        // Nullable fields are added only when set, so missing ones are left out instead of being
        // sent as JSON null.
        if (serviceStartDate != null) jsonObject.addProperty("serviceStartDate", serviceStartDate!!)
        if (serviceEndDate != null) jsonObject.addProperty("serviceEndDate", serviceEndDate!!)
        if (twoFactorCode != null) jsonObject.addProperty("twoFactorCode", twoFactorCode!!)
        if (twoFactorType != null) jsonObject.addProperty("twoFactorType", twoFactorType!!)
        if (validationId != null) jsonObject.addProperty("validationId", validationId)
        //parameters
        parameters?.entries?.forEach {
            // Each parameter becomes its own top-level key, with every "param" replaced by
            // "parameter", so "param1" becomes "parameter1". A resulting key that matches an
            // existing field name overwrites that property.
            jsonObject.addProperty(it.key.replace("param", "parameter"), it.value)
        }
        return jsonObject
    }
}
