/*
 * Holds one tutoring revenue entry and copies it through an Android Parcel: writeToParcel emits
 * fields in a fixed order that CREATOR reads back identically. Without an explicit localId, each
 * new instance takes the next shared IncrementingId.idForRevenueTypes value.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class TutorDTO(
    var amount: Double,
    var studentCount: Int,
    var subject: String,
    var documentId: String,
    val localId: Int = IncrementingId.idForRevenueTypes++,
    var attachmentName: String?,
) : RevenueModel(),
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(amount)
            writeInt(studentCount)
            writeString(subject)
            writeString(documentId)
            // Writing localId lets the restored copy keep its id rather than advancing the shared
            // counter.
            writeInt(localId)
            writeString(attachmentName)
        }
    }

    override fun getLocalIdOfRevenue(): Int
        = localId
    override fun getRevenueAmount(): Double
        = amount
    override fun getTypeOfRevenue(): String
        = RevenueType.TUTOR.type

    override fun displayAttachmentName(): String {
        // Requires attachmentName to be set; a null value throws NullPointerException here.
        return this.attachmentName!!
    }

    override fun displayDocumentId(): String {
        return this.documentId
    }

    companion object CREATOR : Parcelable.Creator<TutorDTO> {
        override fun createFromParcel(parcel: Parcel): TutorDTO {
            // The non-null assertions assume subject and documentId were written as non-null by
            // writeToParcel.
            return TutorDTO(
                amount = parcel.readDouble(),
                studentCount = parcel.readInt(),
                subject = parcel.readString()!!,
                documentId = parcel.readString()!!,
                localId = parcel.readInt(),
                attachmentName = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TutorDTO?> {
            return arrayOfNulls(size)
        }
    }

}
