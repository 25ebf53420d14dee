/*
 * Holds a branch as an id and name pair that can be passed through an Android Parcel.
 * writeToParcel writes the int id and then the name, and CREATOR reads those two values back in
 * the same order.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class MBLoanBranchDTO(val id: Int, val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MBLoanBranchDTO> =
            object : Parcelable.Creator<MBLoanBranchDTO> {
                override fun createFromParcel(source: Parcel): MBLoanBranchDTO {
                    // The int id is read before the string because it was written first; swapping
                    // either side would misread both fields.
                    return MBLoanBranchDTO(source.readInt(), source.readString()!!)
                }

                override fun newArray(size: Int): Array<MBLoanBranchDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
