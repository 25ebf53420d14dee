/*
 * Lets the four revenue categories travel in a Parcel by writing each constant's name and
 * rebuilding it with valueOf, so the parcel form depends on constant names rather than their
 * order.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

enum class MBLoanRevenueTypes : Parcelable {
    BusinessAgro, SelfEmployed, Salary, OtherIncome;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MBLoanRevenueTypes> = object : Parcelable.Creator<MBLoanRevenueTypes> {
            override fun createFromParcel(parcel: Parcel): MBLoanRevenueTypes {
                // Throws if the string is null or matches no constant, so renaming a constant
                // breaks reading any name written before the rename.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MBLoanRevenueTypes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
