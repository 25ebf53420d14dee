/*
 * Models one salary income entry of a loan application and lets it cross Android component
 * boundaries as a Parcelable. Fields go into the parcel in constructor order and CREATOR reads
 * them back in that same order, so both lists must change together.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class PaycheckDTO(
    val amount: Double,
    val organization: String,
    val position: String,
    val attachmentName: String?,
    val optionalDocumentId: String?,
    val id: UUID = UUID.randomUUID()
) : MBLoanRevenueModel(), Parcelable {
    override val localIdOfRevenue: UUID get() = id

    override val revenueAmount: Double get() = amount

    /**
     * Organization "Bank" and position "Teller" give "Bank, Teller".
     */
    override val revenueDescription: String get() = "$organization, $position"

    override val typeOfRevenue: MBLoanRevenueTypes get() = MBLoanRevenueTypes.Salary

    override fun displayAttachmentName(): String? = attachmentName

    override fun displayDocumentId(): String? = optionalDocumentId

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(organization)
        parcel.writeString(position)
        parcel.writeString(attachmentName)
        parcel.writeString(optionalDocumentId)
        parcel.writeSerializable(id)
    }

    companion object CREATOR : Parcelable.Creator<PaycheckDTO> {
        override fun createFromParcel(parcel: Parcel): PaycheckDTO {
            // Passing the stored UUID keeps the entry's identity; leaving it out would draw a new
            // random id from the default.
            return PaycheckDTO(parcel.readDouble(), parcel.readString()!!, parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readSerializable() as UUID)
        }

        override fun newArray(size: Int): Array<PaycheckDTO?> {
            return arrayOfNulls(size)
        }
    }
}
