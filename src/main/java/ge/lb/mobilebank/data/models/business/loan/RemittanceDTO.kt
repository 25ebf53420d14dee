/*
 * Models one remittance income entry of a loan application as a parcelable RevenueModel subclass.
 * Fields are written in constructor order and CREATOR reads them back by position, so a change on
 * one side must be mirrored on the other.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class RemittanceDTO(
        var amount: Double,
        var financialInstituteId: Int,
        var documentId: String,
        // takes the current revenue id and advances the counter
        val localId: Int = IncrementingId.idForRevenueTypes++,
        var attachmentName: String?
) : RevenueModel() , Parcelable {

    override fun getLocalIdOfRevenue(): Int {
        return localId
    }

    override fun getRevenueAmount(): Double {
        return amount
    }

    override fun getTypeOfRevenue(): String {
        return RevenueType.REMITTANCE.type
    }

    override fun displayAttachmentName(): String {
        return attachmentName!!
    }

    override fun displayDocumentId(): String {
        return documentId
    }

    /**
     * Writes only this class's fields and not the base class's marker int, so only this CREATOR
     * can read the result.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeInt(financialInstituteId)
        parcel.writeString(documentId)
        parcel.writeInt(localId)
        parcel.writeString(attachmentName)
    }

    companion object  CREATOR : Parcelable.Creator<RemittanceDTO> {
        override fun createFromParcel(parcel: Parcel): RemittanceDTO {
            // Passing localId explicitly skips the default, so restoring an entry keeps its id and
            // does not advance IncrementingId.idForRevenueTypes.
            return RemittanceDTO(parcel.readDouble(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RemittanceDTO?> {
            return arrayOfNulls(size)
        }
    }
}
