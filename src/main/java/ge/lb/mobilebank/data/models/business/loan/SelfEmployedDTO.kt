/*
 * Models one self-employed income entry of a loan application through the MBLoanRevenueModel
 * properties and carries it across Android components as a Parcelable. Fields are written in
 * constructor order and read back by position in CREATOR, so both must change together.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class SelfEmployedDTO(
    val amount: Double,
    val description: String,
    val attachmentName: String?,
    val optionalDocumentId: String?,
    val id: UUID = UUID.randomUUID()
) : MBLoanRevenueModel(), Parcelable {
    override val localIdOfRevenue: UUID get() = id

    override val revenueAmount: Double get() = amount

    /**
     * Returns the free description unchanged, unlike the salary entry, which joins two fields.
     */
    override val revenueDescription: String get() = description

    override val typeOfRevenue: MBLoanRevenueTypes get() = MBLoanRevenueTypes.SelfEmployed

    override fun displayAttachmentName(): String? = attachmentName

    override fun displayDocumentId(): String? = optionalDocumentId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(description)
        parcel.writeString(attachmentName)
        parcel.writeString(optionalDocumentId)
        parcel.writeSerializable(id)
    }

    companion object  CREATOR : Parcelable.Creator<SelfEmployedDTO> {
        override fun createFromParcel(parcel: Parcel): SelfEmployedDTO {
            // Reusing the parcelled UUID keeps the restored entry equal to the original, since id
            // takes part in the data class equals.
            return SelfEmployedDTO(parcel.readDouble(), parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readSerializable() as UUID)
        }

        override fun newArray(size: Int): Array<SelfEmployedDTO?> {
            return arrayOfNulls(size)
        }
    }
}
