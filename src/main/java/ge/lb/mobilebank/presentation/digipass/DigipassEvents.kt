package ge.lb.mobilebank.presentation.digipass

import android.os.Parcel
import android.os.Parcelable
import com.twilio.auth.external.ApprovalRequest

/**
 * Events of the Digipass push flow, sent between components as local-broadcast extras.
 */
object DigipassEvents {

    /**
     * A Digipass push approval request, with the push notification's title and message.
     */
    class ApprovalRequestEvent(
        val approvalRequest: ApprovalRequest,
        val title: String?,
        val message: String?
    ) : Parcelable {

        override fun describeContents() = 0

        // Written as Serializable, so the request type must be Serializable.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeSerializable(approvalRequest)
            out.writeString(title)
            out.writeString(message)
        }

        override fun toString(): String =
            "ApprovalRequestEvent(approvalRequest=$approvalRequest, title=$title, message=$message)"

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ApprovalRequestEvent> = object : Parcelable.Creator<ApprovalRequestEvent> {
                override fun createFromParcel(parcel: Parcel) = ApprovalRequestEvent(
                    parcel.readSerializable() as ApprovalRequest,
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<ApprovalRequestEvent?> = arrayOfNulls(size)
            }
        }
    }
}
