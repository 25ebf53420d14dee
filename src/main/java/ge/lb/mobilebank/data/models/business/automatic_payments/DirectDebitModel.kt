/*
 * Holds one automatic-payment record and makes it a Parcelable so Android can pass it between
 * components. writeToParcel writes the fields in declaration order, and the Parcel constructor
 * reads them back in exactly that order, so any change to one must be mirrored in the other.
 * Nullable Long and Int fields are written as a 0/1 flag, followed by the value only when it is
 * present. The parameters map is written as its entry count followed by key/value pairs.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

import android.os.Parcel
import android.os.Parcelable

data class DirectDebitModel(
    val id: Int,
    var serviceName: String?,
    val busketId: Int,
    val familyCodeId: Int,
    val providerId: Int,
    val providerName: String?,
    val providerImageUrl: String,
    val paymentType: String,
    val amount: Double,
    val paymentDay: Long,
    val status: String,
    val retryPeriod: Int,
    val operationType: String,
    val serviceStartDate: Long,
    val serviceEndDate: Long?,
    val mfo: String,
    val account: String,
    val parameters: Map<String, String>,
    val lastTryDate: Long?,
    val lastTryComment: String?,
    val lastTryAmount: Double,
    val nextTryDate: Long,
    val lastTryStatusId: Int?,
    val identifier: String?,
    val parameter2: String?,
    val parameter3: String?
) : Parcelable {
    /**
     * Each read must line up with the matching write in writeToParcel, because a single misplaced
     * read shifts every later field. Non-null string fields use !!, so a null found in those
     * positions throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        // Entry count followed by key/value pairs, as written in writeToParcel
        kotlin.run {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and the size is used as
            // the initial capacity.
            val map = LinkedHashMap<String, String>(size)
            var i = 0
            // The loop runs size times. A count of 0 yields an empty map.
            while (i != size) {
                // The key is evaluated before the value, which matches the key-then-value order
                // used when writing.
                map[parcel.readString()!!] = parcel.readString()!!
                i++
            }
            map
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(serviceName)
        parcel.writeInt(busketId)
        parcel.writeInt(familyCodeId)
        parcel.writeInt(providerId)
        parcel.writeString(providerName)
        parcel.writeString(providerImageUrl)
        parcel.writeString(paymentType)
        parcel.writeDouble(amount)
        parcel.writeLong(paymentDay)
        parcel.writeString(status)
        parcel.writeInt(retryPeriod)
        parcel.writeString(operationType)
        parcel.writeLong(serviceStartDate)
        // For example, a null end date writes only the int 0, and the reader then returns null
        // without reading a long.
        if (serviceEndDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(serviceEndDate)
        }
        parcel.writeString(mfo)
        parcel.writeString(account)
        // The count goes first so the reader knows how many pairs follow.
        parcel.writeInt(parameters.size)
        for ((key, value) in parameters) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        if (lastTryDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastTryDate)
        }
        parcel.writeString(lastTryComment)
        parcel.writeDouble(lastTryAmount)
        parcel.writeLong(nextTryDate)
        if (lastTryStatusId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastTryStatusId)
        }
        parcel.writeString(identifier)
        parcel.writeString(parameter2)
        parcel.writeString(parameter3)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The platform looks up this CREATOR to rebuild instances. newArray gives an array of nulls
     * with the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DirectDebitModel> {
        override fun createFromParcel(parcel: Parcel): DirectDebitModel {
            return DirectDebitModel(parcel)
        }

        override fun newArray(size: Int): Array<DirectDebitModel?> {
            return arrayOfNulls(size)
        }
    }
}
