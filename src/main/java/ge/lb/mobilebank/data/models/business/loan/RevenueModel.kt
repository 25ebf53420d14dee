/*
 * Base revenue type whose open members return neutral defaults (0, 0.0 and empty strings) for
 * subclasses to override, and whose own parcel form is a single marker int.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

open class RevenueModel() : Parcelable {
    open fun getLocalIdOfRevenue(): Int = 0

    open fun getRevenueAmount(): Double = 0.0

    open fun getTypeOfRevenue(): String = ""

    open fun displayAttachmentName(): String? = ""

    open fun displayDocumentId(): String? = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RevenueModel> {
        override fun createFromParcel(parcel: Parcel): RevenueModel {
            // Consumes the marker written by writeToParcel so the parcel position stays aligned;
            // the returned base object carries no data.
            parcel.readInt()
            return RevenueModel()
        }

        override fun newArray(size: Int): Array<RevenueModel?> {
            return arrayOfNulls(size)
        }
    }
}
