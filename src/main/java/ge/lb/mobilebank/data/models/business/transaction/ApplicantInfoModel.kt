/*
 * Carries an applicant name and personal number between Android components by flattening both
 * strings into a Parcel and rebuilding them in the same order through CREATOR.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class ApplicantInfoModel(
    val applicant: String,
    val applicantPersonalNumber: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them; a null string fails the !! check
     * and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicant)
        parcel.writeString(applicantPersonalNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplicantInfoModel> = object : Parcelable.Creator<ApplicantInfoModel> {
            override fun createFromParcel(parcel: Parcel): ApplicantInfoModel {
                return ApplicantInfoModel(parcel)
            }

            override fun newArray(size: Int): Array<ApplicantInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
