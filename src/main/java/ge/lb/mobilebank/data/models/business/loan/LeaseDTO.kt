/*
 * A lease revenue entry that reports its amount, local id, document id and attachment name through
 * the RevenueModel getters, with RevenueType.LEASE as its type. It is passed between screens as a
 * Parcelable.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * The localId default reads the shared IncrementingId counter and then increments it, so entries
 * built one after another get 0, 1, 2 and so on. createFromParcel passes the stored id, which
 * leaves the counter untouched.
 */
data class LeaseDTO(
        var amount: Double,
        var duration: Int,
        var financialInstituteId: Int,
        var documentId: String,
        val localId: Int = IncrementingId.idForRevenueTypes++,
        var attachmentName: String?
) : RevenueModel(), Parcelable {

    override fun getLocalIdOfRevenue(): Int {
        return localId
    }

    override fun getRevenueAmount(): Double {
        return amount
    }

    override fun getTypeOfRevenue(): String {
        return RevenueType.LEASE.type
    }

    override fun displayAttachmentName(): String {
        return attachmentName!!
    }

    override fun displayDocumentId(): String {
        return documentId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeInt(duration)
        parcel.writeInt(financialInstituteId)
        parcel.writeString(documentId)
        parcel.writeInt(localId)
        parcel.writeString(attachmentName)
    }

    companion object CREATOR : Parcelable.Creator<LeaseDTO> {
        override fun createFromParcel(parcel: Parcel): LeaseDTO {
            // Reads in write order. documentId must be non-null, while attachmentName may come
            // back null.
            return LeaseDTO(parcel.readDouble(), parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LeaseDTO?> {
            return arrayOfNulls(size)
        }
    }
}
