/*
 * Mutable other-revenue entry that extends RevenueModel, carries an Int local id and is
 * Parcelable. By default, localId takes the current value of the shared
 * IncrementingId.idForRevenueTypes counter and then increments it. Instances built without an
 * explicit id therefore get successive numbers. The parcel constructor passes the stored id, so
 * restoring an instance does not consume a new number.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class OtherIncomeDTO(
    var amount: Double,
    var description: String,
    var optionalDocumentId: String?,
    val localId: Int = IncrementingId.idForRevenueTypes++,
    var attachmentName: String?
) : RevenueModel(), Parcelable {
    /**
     * Order must match writeToParcel: amount, description, document id, local id, then attachment
     * name.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(description)
        parcel.writeString(optionalDocumentId)
        parcel.writeInt(localId)
        parcel.writeString(attachmentName)
    }

    /**
     * Returns null when attachmentName is null, since the property itself allows null, so the
     * revenue shows no attachment.
     */
    override fun displayAttachmentName(): String? {
        return attachmentName
    }

    override fun displayDocumentId(): String? {
        return optionalDocumentId
    }

    override fun getLocalIdOfRevenue(): Int {
        return localId
    }

    /**
     * Reports the type as a string taken from RevenueType.OTHER rather than as an enum constant.
     */
    override fun getTypeOfRevenue(): String {
        return RevenueType.OTHER.type
    }

    override fun getRevenueAmount(): Double {
        return amount
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherIncomeDTO> {
        override fun createFromParcel(parcel: Parcel): OtherIncomeDTO {
            return OtherIncomeDTO(parcel)
        }

        override fun newArray(size: Int): Array<OtherIncomeDTO?> {
            return arrayOfNulls(size)
        }
    }

}
