/*
 * Represents one notification message with its attachments and recipients, and copies it through
 * an Android Parcel. writeToParcel and CREATOR share one layout: plain fields are written
 * directly, while each nullable Boolean or list is preceded by a presence int, and lists also by
 * their size. Attachment and recipient items delegate to their own writeToParcel and CREATOR, so
 * their layouts must stay symmetric too.
 */
package ge.lb.mobilebank.data.models.business.notification

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.network.notification.AttachmentModel

data class NotificationModel(
    val id: String,
    val subject: String,
    val body: String,
    val isMustRead: Boolean?,
    val isRead: Boolean?,
    val isNoReplay: Boolean?,
    val fromDisplayName: String?,
    val date: Long,
    val parentId: String?,
    val hasAttachment: Boolean?,
    val attachments: ArrayList<AttachmentModel>?,
    val recipients: List<RecipientModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(subject)
        parcel.writeString(body)
        // Uses let rather than ?.let, so this block also runs for null and yields the presence
        // flag; the value int follows only when present, e.g. false writes 1 then 0, and null
        // writes only 0.
        parcel.writeInt(isMustRead.let {
            if (it == null) 0 else 1
        })
        isMustRead?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(isRead.let {
            if (it == null) 0 else 1
        })
        isRead?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(isNoReplay.let {
            if (it == null) 0 else 1
        })
        isNoReplay?.let { parcel.writeInt(if (it) 1 else 0) }
        // writeString accepts null strings itself, so fromDisplayName and parentId need no
        // presence flag.
        parcel.writeString(fromDisplayName)
        parcel.writeLong(date)
        parcel.writeString(parentId)
        parcel.writeInt(hasAttachment.let {
            if (it == null) 0 else 1
        })
        hasAttachment?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(attachments.let {
            if (it == null) 0 else 1
        })
        // The layout is flag, size, then items: two attachments write 1, 2, then each item's own
        // fields.
        attachments?.let {
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(recipients.let {
            if (it == null) 0 else 1
        })
        recipients?.let {
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        /**
         * Fields are read strictly in write order; one extra or missing read shifts every later
         * value.
         */
        override fun createFromParcel(parcel: Parcel): NotificationModel {
            // Nullable values are preceded by a presence flag; lists also by their size
            return NotificationModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                parcel.readInt().let {
                    if (it == 0) null else {
                        // The size read here preallocates capacity and bounds the loop, so a size
                        // of zero yields an empty list rather than null.
                        val size = parcel.readInt()
                        ArrayList<AttachmentModel>(size).apply {
                            for (i in 0 until size) add(AttachmentModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        ArrayList<RecipientModel>(size).apply {
                            for (i in 0 until size) add(RecipientModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<NotificationModel?> {
            return arrayOfNulls(size)
        }
    }
}
