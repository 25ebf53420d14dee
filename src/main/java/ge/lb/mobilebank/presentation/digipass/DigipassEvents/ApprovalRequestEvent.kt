/*
 * Carries an ApprovalRequest with an optional title and message so the three can travel through a
 * Parcel. Equality, hashing and toString all use the same three values. writeToParcel and
 * ParcelCreator must keep one order: the request as a Serializable first, then the title, then the
 * message.
 */
package ge.lb.mobilebank.presentation.digipass.DigipassEvents

import android.os.Parcel
import android.os.Parcelable
import com.twilio.auth.external.ApprovalRequest

class ApprovalRequestEvent(val approvalRequest: ApprovalRequest,
                                  private val title: String?,
                                  private val message: String?) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApprovalRequestEvent) return false

        if (approvalRequest != other.approvalRequest) return false
        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Folds the three hashes as (31 * request + title) * 31 + message, with a null string counting
     * as 0. For example, a request hash of 1, a null title and a message hash of 2 give (31 + 0) *
     * 31 + 2 = 963.
     */
    override fun hashCode(): Int =
            (31 * (
                    approvalRequest.hashCode())
                    + (title?.hashCode() ?: 0)) * 31 +
                    (message?.hashCode() ?: 0)

    override fun toString(): String {
        return "ApprovalRequestEvent(approvalRequest=$approvalRequest, title=$title, message=$message)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeSerializable(approvalRequest)
        writeString(title)
        writeString(message)
    }

    private class ParcelCreator : Parcelable.Creator<ApprovalRequestEvent> {

        /**
         * Reads the values back in the order writeToParcel wrote them. The cast throws if the
         * first value is not an ApprovalRequest.
         */
        override fun createFromParcel(parcel: Parcel): ApprovalRequestEvent = ApprovalRequestEvent(
                parcel.readSerializable() as ApprovalRequest,
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int): Array<ApprovalRequestEvent?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ApprovalRequestEvent> = ParcelCreator()
    }
}
