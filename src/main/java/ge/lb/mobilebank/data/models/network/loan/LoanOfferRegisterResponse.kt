package ge.lb.mobilebank.data.models.network.loan

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.loan.LoanOfferApplicationModel

/**
 * Response model for registering a loan offer application.
 *
 * @property application The details of the registered loan offer application.
 * @property requestId The ID of the request.
 * @property twoFactorType The type of 2FA validation.
 */
data class LoanOfferRegisterResponse(
    val application: LoanOfferApplicationModel,
    val requestId: String,
    val twoFactorType: String
) : Parcelable {

    /**
     * The nested application is written inline, so its own fields must be read by its CREATOR
     * before requestId and twoFactorType; the two sides must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        application.writeToParcel(parcel, flags)
        parcel.writeString(requestId)
        parcel.writeString(twoFactorType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanOfferRegisterResponse> {
        override fun createFromParcel(parcel: Parcel): LoanOfferRegisterResponse {
            // Both strings are forced non-null, so a null written for either makes this read
            // throw.
            return LoanOfferRegisterResponse(
                LoanOfferApplicationModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LoanOfferRegisterResponse?> {
            return arrayOfNulls(size)
        }
    }
}
