/*
 * Carries one row of payment-schedule figures, twelve Doubles and one Long, through an Android
 * Parcel. The Parcel holds only the values with no field names, so they are matched by order
 * alone. writeToParcel writes the thirteen fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order to build a new instance.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class PaymentScheduleRecordModel(
    val repaymentNumber: Double,
    val repaymentDate: Long,
    val disbursement: Double,
    val principalPayment: Double,
    val interestPayment: Double,
    val clientInterestPayment: Double,
    val subsidizedInterestPayment: Double,
    val totalPaymentAfterSubsidized: Double,
    val totalPayment: Double,
    val outstandingPrincipalAmount: Double,
    val feePayment: Double,
    val lifeInsurance: Double,
    val prepaymentFee: Double
) : Parcelable {

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(this.repaymentNumber)
        // repaymentDate is the only Long, written second; reading it as a Double, or moving it,
        // would shift every value that follows.
        parcel.writeLong(this.repaymentDate)
        parcel.writeDouble(this.disbursement)
        parcel.writeDouble(this.principalPayment)
        parcel.writeDouble(this.interestPayment)
        parcel.writeDouble(this.clientInterestPayment)
        parcel.writeDouble(this.subsidizedInterestPayment)
        parcel.writeDouble(this.totalPaymentAfterSubsidized)
        parcel.writeDouble(this.totalPayment)
        parcel.writeDouble(this.outstandingPrincipalAmount)
        parcel.writeDouble(this.feePayment)
        parcel.writeDouble(this.lifeInsurance)
        parcel.writeDouble(this.prepaymentFee)
    }

    /**
     * Kotlin exposes a companion object named CREATOR as a static CREATOR field on the class,
     * which Android needs to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentScheduleRecordModel> {
        override fun createFromParcel(parcel: Parcel): PaymentScheduleRecordModel {
            // The reads go straight into constructor parameters, so their order and types must
            // match writeToParcel exactly.
            return PaymentScheduleRecordModel(
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<PaymentScheduleRecordModel?> {
            // Slots start as null and are filled by the caller.
            return arrayOfNulls(size)
        }
    }

}
