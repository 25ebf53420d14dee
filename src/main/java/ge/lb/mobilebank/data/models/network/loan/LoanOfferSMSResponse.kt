package ge.lb.mobilebank.data.models.network.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * Response model for requesting a 2FA validation code for the loan offer process.
 *
 * @property requestId The ID of the registered application.
 * @property twoFactorType The 2FA method type.
 * @property validationId The ID of the 2FA validation.
 */
data class LoanOfferSMSResponse(
    val requestId: String,
    val twoFactorType: String,
    val validationId: String
) : Parcelable {

    /**
     * All three strings are non-null in the constructor, and the reader asserts that with !!, so
     * the write and read order must match one to one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(requestId)
        parcel.writeString(twoFactorType)
        parcel.writeString(validationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOfferSMSResponse> {
        override fun createFromParcel(parcel: Parcel): LoanOfferSMSResponse {
            // Reads follow write order: requestId, then twoFactorType, then validationId.
            return LoanOfferSMSResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoanOfferSMSResponse?> {
            return arrayOfNulls(size)
        }
    }
}
