/*
 * Carries a loan's repayment schedule, eight totals plus the scheduled records, and can be
 * flattened into an Android Parcel and rebuilt from one. writeToParcel and the Parcel constructor
 * must handle fields in the same order: the eight doubles first, then a record count, then each
 * record through PaymentScheduleRecordModel's own parcel code. The CREATOR companion sends
 * framework reads to that constructor.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.PaymentScheduleRecordModel
import java.util.ArrayList

class LoanPaymentScheduleModel(
    val totalDisbursementsAmount: Double,
    val totalPrincipalPaymentsAmount: Double,
    val totalInterestPaymentsAmount: Double,
    val totalClientInterestPaymentsAmount: Double,
    val totalSubsidizedInterestPaymentsAmount: Double,
    val totalPaymentsAmount: Double,
    val totalPaymentsAmountAfterSubsidized: Double,
    val totalFeePayments: Double,
    val paymentScheduleRecords: List<PaymentScheduleRecordModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        ArrayList<PaymentScheduleRecordModel>().apply {
            // The count written by writeToParcel decides how many records follow, so a count of 3
            // reads three records and a count of 0 yields an empty list.
            val size = parcel.readInt()
            repeat(size) { add(PaymentScheduleRecordModel.CREATOR.createFromParcel(parcel)) }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(totalDisbursementsAmount)
        parcel.writeDouble(totalPrincipalPaymentsAmount)
        parcel.writeDouble(totalInterestPaymentsAmount)
        parcel.writeDouble(totalClientInterestPaymentsAmount)
        parcel.writeDouble(totalSubsidizedInterestPaymentsAmount)
        parcel.writeDouble(totalPaymentsAmount)
        parcel.writeDouble(totalPaymentsAmountAfterSubsidized)
        parcel.writeDouble(totalFeePayments)
        // The size goes first so the reader knows how many records to rebuild.
        parcel.writeInt(paymentScheduleRecords.size)
        paymentScheduleRecords.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoanPaymentScheduleModel> {
        override fun createFromParcel(parcel: Parcel): LoanPaymentScheduleModel {
            return LoanPaymentScheduleModel(parcel)
        }

        override fun newArray(size: Int): Array<LoanPaymentScheduleModel?> {
            return arrayOfNulls(size)
        }
    }
}
