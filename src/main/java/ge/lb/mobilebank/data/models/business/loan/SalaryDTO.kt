/*
 * Models one salary income entry of a loan application as a parcelable RevenueModel subclass. Its
 * id comes from a shared counter when none is given. The parcel holds every field in constructor
 * order so that CREATOR can rebuild it by position.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class SalaryDTO(
        var amount : Double,
        var organization: String,
        var position: String,
        var optionalDocumentId: String?,
        // takes the current revenue id and advances the counter
        val localId: Int = IncrementingId.idForRevenueTypes++,
        var attachmentName : String?
) : RevenueModel() , Parcelable {

    override fun getLocalIdOfRevenue(): Int {
        return localId
    }

    override fun getRevenueAmount(): Double {
        return amount
    }

    override fun getTypeOfRevenue(): String {
        return RevenueType.SALARY.type
    }

    override fun displayAttachmentName(): String {
        return attachmentName!!
    }

    override fun displayDocumentId(): String? {
        return optionalDocumentId
    }

    /**
     * Leaves out the base class's marker int, so the parcel matches only this class's CREATOR and
     * not RevenueModel's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(organization)
        parcel.writeString(position)
        parcel.writeString(optionalDocumentId)
        parcel.writeInt(localId)
        parcel.writeString(attachmentName)
    }

    companion object  CREATOR : Parcelable.Creator<SalaryDTO> {
        override fun createFromParcel(parcel: Parcel): SalaryDTO {
            // The stored localId replaces the default, so unparcelling keeps the same id and
            // leaves the counter untouched.
            return SalaryDTO(parcel.readDouble(), parcel.readString()!!, parcel.readString()!!,parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<SalaryDTO?> {
            return arrayOfNulls(size)
        }
    }
}
