/*
 * Pairs a region with a branch name as a list item that can travel in a Parcel.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.models

import android.os.Parcel
import android.os.Parcelable
import app.feature.base.BaseViewHolder

class RegionBranch(
    private val region: String,
    private val branch: String
) : BaseViewHolder<Any>(), Parcelable {

    /**
     * Reads region then branch, mirroring writeToParcel; the !! would throw if a null string came
     * back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(region)
        parcel.writeString(branch)
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RegionBranch> {
        override fun createFromParcel(parcel: Parcel): RegionBranch {
            return RegionBranch(parcel)
        }

        override fun newArray(size: Int): Array<RegionBranch?> {
            return arrayOfNulls(size)
        }
    }
}
