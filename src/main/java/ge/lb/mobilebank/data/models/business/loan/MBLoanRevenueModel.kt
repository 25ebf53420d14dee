package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

open class MBLoanRevenueModel : Parcelable {
    open val typeOfRevenue: MBLoanRevenueTypes
        get() = MBLoanRevenueTypes.Salary // in case it's not overriden

    open val localIdOfRevenue: UUID
        get() = UUID.randomUUID() // just in case it's not overriden

    open val revenueAmount: Double
        get() = 0.0 // just in case it's not overriden

    open val revenueDescription: String
        get() = "" // just in case it's not overriden

    open fun displayDocumentId(): String? {
        return "" // just in case it's not overriden
    }

    open fun displayAttachmentName(): String? {
        return "" // just in case it's not overriden
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a single placeholder int so the base class occupies one int in the parcel;
        // createFromParcel must read exactly that one int back.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<MBLoanRevenueModel> {
            override fun createFromParcel(parcel: Parcel): MBLoanRevenueModel {
                // Consumes the placeholder int to keep the parcel position aligned; its value is
                // ignored and the result carries no data.
                parcel.readInt()
                return MBLoanRevenueModel()
            }

            override fun newArray(size: Int): Array<MBLoanRevenueModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
