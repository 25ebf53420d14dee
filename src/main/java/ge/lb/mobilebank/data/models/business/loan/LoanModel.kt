/*
 * LoanModel holds one loan's amounts, rates, dates, debts and subsidy figures, and it can be
 * passed between Android components through a Parcel. writeToParcel writes the fields one after
 * another in constructor order, and CREATOR.createFromParcel reads them back by position in that
 * same order, so the two must always change together. Each nullable nested value and
 * monthlyInterestRate is preceded by an int flag, booleans travel as ints, and the nested account,
 * product and schedule models serialize themselves through their own writeToParcel and CREATOR.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * orderIndex and loanPaymentSchedule are var, so they can be reassigned after construction. Gson
 * honors the Expose annotation only when its builder is set to exclude fields without it.
 */
data class LoanModel(
    val id: String,
    val name: String,
    val friendlyName: String?,
    val currency: String,
    val totalLoanAmount: Double,
    val interestAmount: Double,
    val interestRate: Float,
    val monthlyInterestRate: Float?,
    val monthlyCommission: Double,
    val nextInstallmentAmount: Double,
    val nextInstallmentDate: Long,
    val numberOfUnpaidInstallments: Int,
    val outstandingPrincipalAmount: Double,
    val paymentPeriodicity: String,
    val startDate: Long,
    val endDate: Long,
    val principalDebt: Double,
    val penaltyDebt: Double,
    val interestDebt: Double,
    val monthlyCommissionDebt: Double,
    val outstandingPrincipalAmountInGel: Double,
    val debt: Double,
    val debtInGel: Double,
    val inOverdue: Boolean,
    val isCoborrower: Boolean,
    val socialAccountRestricted: Boolean,
    val categoryName: String,
    val account: LoanAccountModel?,
    val product: LoanProductModel,
    var orderIndex: Int,
    val isSubsidized: Boolean,
    val subsidizedInterestRate: Double,
    val clientInterestRate: Double,
    val clientInterest: Double,
    val subsidizedInterest: Double,
    val clientInterestDebt: Double,
    val subsidizedInterestDebt: Double,
    val debtAfterSubsidized: Double,
    val debtInGelAfterSubsidized: Double,
    @Expose
    var loanPaymentSchedule: LoanPaymentScheduleModel?
) : Parcelable {
    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // friendlyName may be null, and writeString accepts null, so no presence flag is written
        // here. The reader uses readString without a non-null assertion at this position.
        parcel.writeString(friendlyName)
        parcel.writeString(currency)
        parcel.writeDouble(totalLoanAmount)
        parcel.writeDouble(interestAmount)
        parcel.writeFloat(interestRate)
        // Presence flag: 0 alone means null, while 1 is followed by the float. For example, a rate
        // of 1.5 writes 1 and then 1.5, and the reader sees the nonzero flag and reads the float.
        if (monthlyInterestRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(monthlyInterestRate)
        }
        parcel.writeDouble(monthlyCommission)
        parcel.writeDouble(nextInstallmentAmount)
        parcel.writeLong(nextInstallmentDate)
        parcel.writeInt(numberOfUnpaidInstallments)
        parcel.writeDouble(outstandingPrincipalAmount)
        parcel.writeString(paymentPeriodicity)
        parcel.writeLong(startDate)
        parcel.writeLong(endDate)
        parcel.writeDouble(principalDebt)
        parcel.writeDouble(penaltyDebt)
        parcel.writeDouble(interestDebt)
        parcel.writeDouble(monthlyCommissionDebt)
        parcel.writeDouble(outstandingPrincipalAmountInGel)
        parcel.writeDouble(debt)
        parcel.writeDouble(debtInGel)
        // Booleans are stored as 1 or 0. The reader treats any nonzero int as true.
        parcel.writeInt(if (inOverdue) 1 else 0)
        parcel.writeInt(if (isCoborrower) 1 else 0)
        parcel.writeInt(if (socialAccountRestricted) 1 else 0)
        parcel.writeString(categoryName)
        // Same flag scheme as monthlyInterestRate. When the flag is 1, the account's own fields
        // follow inline.
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account.writeToParcel(parcel, flags)
        }
        // product is non-null, so it is written without a flag, and the reader calls
        // LoanProductModel.CREATOR directly at this position.
        product.writeToParcel(parcel, flags)
        parcel.writeInt(orderIndex)
        parcel.writeInt(if (isSubsidized) 1 else 0)
        parcel.writeDouble(subsidizedInterestRate)
        parcel.writeDouble(clientInterestRate)
        parcel.writeDouble(clientInterest)
        parcel.writeDouble(subsidizedInterest)
        parcel.writeDouble(clientInterestDebt)
        parcel.writeDouble(subsidizedInterestDebt)
        parcel.writeDouble(debtAfterSubsidized)
        parcel.writeDouble(debtInGelAfterSubsidized)

        // loanPaymentSchedule is a var, so Kotlin cannot smart-cast it after the null check; that
        // is why the safe call is used inside the else branch.
        if (loanPaymentSchedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loanPaymentSchedule?.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoanModel> {
            // Every read must match the write order and types exactly. Reading one value out of
            // place shifts all later fields and misreads them.
            override fun createFromParcel(parcel: Parcel) = LoanModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() != 0) true else false,
                if (parcel.readInt() != 0) true else false,
                if (parcel.readInt() != 0) true else false,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reached only when the account flag was nonzero. It consumes the account's
                    // fields before the product is read.
                    LoanAccountModel.CREATOR.createFromParcel(parcel)
                },
                LoanProductModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() != 0) {
                    // The flag test here is written as != 0 and the account's as == 0, but with
                    // flags of 0 or 1 both choose the same way.
                    LoanPaymentScheduleModel.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            )

            // Creates an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            override fun newArray(size: Int) = arrayOfNulls<LoanModel>(size)
        }
    }
}
