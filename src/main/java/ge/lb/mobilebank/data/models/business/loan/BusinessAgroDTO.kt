/*
 * A BusinessAgro revenue entry that exposes its amount, description, optional attachment name and
 * document id through the MBLoanRevenueModel members, with id as its local id. The UUID is written
 * as a Serializable, so an entry restored from a parcel keeps its id.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

/**
 * When no id is passed, a random UUID is created for each new entry. createFromParcel passes the
 * stored UUID instead.
 */
data class BusinessAgroDTO(
    val amount: Double,
    val description: String,
    val attachmentName: String?,
    val optionalDocumentId: String?,
    val id: UUID = UUID.randomUUID()
) : MBLoanRevenueModel(), Parcelable {
    override val localIdOfRevenue: UUID get() = id

    override val revenueAmount: Double get() = amount

    override val revenueDescription: String get() = description

    override val typeOfRevenue: MBLoanRevenueTypes get() = MBLoanRevenueTypes.BusinessAgro

    override fun displayAttachmentName(): String? = attachmentName

    override fun displayDocumentId(): String? = optionalDocumentId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(description)
        parcel.writeString(attachmentName)
        parcel.writeString(optionalDocumentId)
        parcel.writeSerializable(id)
    }

    companion object  CREATOR : Parcelable.Creator<BusinessAgroDTO> {
        override fun createFromParcel(parcel: Parcel): BusinessAgroDTO {
            // Reads in write order: amount, description (a null here throws), attachment name,
            // document id, then the UUID.
            return BusinessAgroDTO(parcel.readDouble(), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readSerializable() as UUID)
        }

        override fun newArray(size: Int): Array<BusinessAgroDTO?> {
            return arrayOfNulls(size)
        }
    }
}
