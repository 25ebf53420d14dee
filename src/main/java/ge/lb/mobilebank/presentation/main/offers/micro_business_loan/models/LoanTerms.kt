/*
 * Carries loan amount, duration and payment day as a list item that can be sent through a Parcel.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.models

import android.os.Parcel
import android.os.Parcelable
import app.feature.base.BaseViewHolder

class LoanTerms(
    private val amount: Double,
    private val duration: Int,
    private val paymentDay: Int
) : BaseViewHolder<Any>(), Parcelable {


    /**
     * Reads a double and then two ints, in the order they were written; swapping the two int reads
     * would silently exchange duration and payment day.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeInt(duration)
        parcel.writeInt(paymentDay)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoanTerms> {
        override fun createFromParcel(parcel: Parcel): LoanTerms {
            return LoanTerms(parcel)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<LoanTerms?> {
            return arrayOfNulls(size)
        }
    }
}
