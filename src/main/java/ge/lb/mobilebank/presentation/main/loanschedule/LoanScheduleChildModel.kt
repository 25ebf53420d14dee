/*
 * Carries one schedule row's amounts and moves them through an Android Parcel. writeToParcel and
 * the private Parcel constructor must write and read fields in the same order. CREATOR is the
 * entry point Android uses to rebuild the object.
 */
package ge.lb.mobilebank.presentation.main.loanschedule

import android.os.Parcel
import android.os.Parcelable

class LoanScheduleChildModel(
        val principal: Double,
        val interest: Double,
        val isSubsidized: Boolean,
        val clientInterestPayment: Double,
        val subsidizedInterestPayment: Double,
        val disbursement: Double,
        val fee: Double,
        val penalty: Double,
        val lifeInsurance: Double,
        val prePaymentFree: Double? = null
) : Parcelable {
    /**
     * Reads fields in writeToParcel's order, and isSubsidized comes back from an int where
     * non-zero means true.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() == 0) null else {
                 // A 0 flag means null was written and no double follows, so the value is read
                 // only after a 1.
                 parcel.readDouble()
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(principal)
        parcel.writeDouble(interest)
        parcel.writeInt(if (isSubsidized) 1 else 0)
        parcel.writeDouble(clientInterestPayment)
        parcel.writeDouble(subsidizedInterestPayment)
        parcel.writeDouble(disbursement)
        parcel.writeDouble(fee)
        parcel.writeDouble(penalty)
        parcel.writeDouble(lifeInsurance)
        // The optional fee is prefixed with a flag: null writes just 0, while 2.5 writes 1 and
        // then 2.5.
        if(prePaymentFree == null){
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            parcel.writeDouble(prePaymentFree)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanScheduleChildModel> {
        override fun createFromParcel(parcel: Parcel): LoanScheduleChildModel {
            return LoanScheduleChildModel(parcel)
        }

        override fun newArray(size: Int): Array<LoanScheduleChildModel?> {
            return arrayOfNulls(size)
        }
    }

}
