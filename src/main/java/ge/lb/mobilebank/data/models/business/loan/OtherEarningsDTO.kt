/*
 * Represents an other-income revenue entry as an MBLoanRevenueModel and exposes its amount,
 * description, optional attachment and document id through the base's overrides. It is also
 * Parcelable. Each new instance gets a random UUID unless one is passed in, and the parcel round
 * trip carries that UUID, so a restored copy keeps the same identity.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class OtherEarningsDTO(
    val amount: Double,
    val description: String,
    val attachmentName: String?,
    val optionalDocumentId: String?,
    val id: UUID = UUID.randomUUID(),
) : MBLoanRevenueModel(), Parcelable {
    /**
     * Reads in writeToParcel's order. The cast throws ClassCastException if the serialized value
     * at that position is not a UUID.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as UUID
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(description)
        parcel.writeString(attachmentName)
        parcel.writeString(optionalDocumentId)
        parcel.writeSerializable(id)
    }

    override fun displayAttachmentName(): String? = attachmentName
    override fun displayDocumentId(): String? = optionalDocumentId
    override val localIdOfRevenue: UUID get() = id
    override val revenueAmount: Double get() = amount
    override val revenueDescription: String get() = description
    /**
     * Fixed to OtherIncome regardless of content, so every instance reports the same type.
     */
    override val typeOfRevenue: MBLoanRevenueTypes get() = MBLoanRevenueTypes.OtherIncome

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherEarningsDTO> {
        override fun createFromParcel(parcel: Parcel): OtherEarningsDTO {
            return OtherEarningsDTO(parcel)
        }

        override fun newArray(size: Int): Array<OtherEarningsDTO?> {
            return arrayOfNulls(size)
        }
    }
}
