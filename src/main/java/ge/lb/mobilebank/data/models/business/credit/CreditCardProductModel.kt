/*
 * Holds a card product's code, core name and repayment service settings, and can be written into a
 * Parcel. CreditCardDetailModel writes these fields inline among its own.
 */
package ge.lb.mobilebank.data.models.business.credit

import android.os.Parcel
import android.os.Parcelable

class CreditCardProductModel(
    val productCode:String,
    val nameCore:String,
    val repaymentService:Boolean,
    val repaymentServiceType:String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditCardProductModel>{
        override fun createFromParcel(parcel: Parcel): CreditCardProductModel {
            return CreditCardProductModel(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardProductModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in write order. A null string in any of the three string slots makes the !!
     * throw, so all of them must be non-null when written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!
    )
    override fun describeContents(): Int=0

    override fun writeToParcel(parcel: Parcel, flags: Int)= with(parcel) {
        writeString(productCode)
        writeString(nameCore)
        writeInt(if (repaymentService) 1 else 0)
        writeString(repaymentServiceType)
    }
}
