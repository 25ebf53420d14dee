/*
 * Names loan operations so they can be mapped to JSON with Gson and passed through a Parcel;
 * COMPLETE_PREPAYMENT is the only constant.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

enum class LoanOperation(val operation: String) : Parcelable {
    /**
     * Gson reads and writes this constant as the string "CompletePrepayment" instead of its Kotlin
     * name.
     */
    @SerializedName("CompletePrepayment")
    COMPLETE_PREPAYMENT("CompletePrepayment"),
    ;

    override fun describeContents() = 0

    /**
     * Writes the constant's name, not operation, so that createFromParcel can restore it with
     * valueOf. Renaming a constant breaks reading parcels written under the old name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanOperation> = object : Parcelable.Creator<LoanOperation> {
            override fun createFromParcel(source: Parcel): LoanOperation = LoanOperation.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<LoanOperation?> = arrayOfNulls(size)
        }
    }
}
