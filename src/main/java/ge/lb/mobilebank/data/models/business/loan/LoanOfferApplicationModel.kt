/*
 * Carries the terms of a loan offer application so it can pass between Android components as a
 * Parcelable. writeToParcel flattens every property into the parcel in declaration order. The
 * CREATOR companion rebuilds an instance by reading the same sequence back, so the two methods
 * form one positional format that must change together. Each of the four optional fees is written
 * as an int presence flag, then, when present, its LoanOfferFeeModel fields inline in the same
 * parcel.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class LoanOfferApplicationModel(
    val agreementNumber: String,            // номер договора
    val amount: Double,                     // сумма кредита
    val borrowerId: Int,                    // идентификатор заемщика
    val ccy: String,                        // валюта кредита
    val creditInfoFee: LoanOfferFeeModel?,  // комиссия за кредитную информацию
    val disbursementFee: LoanOfferFeeModel?,// комиссия за выдачу
    val duration: Int,                      // срок кредитования
    val effectiveRate: Double,              // эффективная ставка
    val endDate: Int,                       // дата окончания
    val firstPayment: Double,               // первый взнос
    val interestRate: Double,               // % ставка
    val lbAddress: String,                  // адрес
    val overduePenalty: LoanOfferFeeModel?, // пеня
    val pmt: Double,                        // платеж
    val prePaymentFee: String,              // комиссия за предварительное погашение
    val purpose: String,                    // цель кредитования
    val registrationDate: Int,              // дата регистрации
    val remainingAmount: Double,            // оставшаяся сумма
    val withdrawalFee: LoanOfferFeeModel?,  // комиссия за снятие
    val lifeInsurance: Double               // сумма страхования жизни
) : Parcelable {

    /**
     * Fields are written by position with no names, so adding, removing or reordering a property
     * here without the same change in createFromParcel shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(agreementNumber)
        parcel.writeDouble(amount)
        parcel.writeInt(borrowerId)
        parcel.writeString(ccy)
        // Presence flag: a null fee writes only 0, while a present fee writes 1 followed by its
        // six values, e.g. 1, fixedAmount, id, maxAmount, minAmount, name, rate.
        if (creditInfoFee == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            creditInfoFee.writeToParcel(parcel, flags)
        }
        if (disbursementFee == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            disbursementFee.writeToParcel(parcel, flags)
        }
        parcel.writeInt(duration)
        parcel.writeDouble(effectiveRate)
        parcel.writeInt(endDate)
        parcel.writeDouble(firstPayment)
        parcel.writeDouble(interestRate)
        parcel.writeString(lbAddress)
        if (overduePenalty == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            overduePenalty.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(pmt)
        parcel.writeString(prePaymentFee)
        parcel.writeString(purpose)
        parcel.writeInt(registrationDate)
        parcel.writeDouble(remainingAmount)
        if (withdrawalFee == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            withdrawalFee.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(lifeInsurance)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoanOfferApplicationModel> {
        override fun createFromParcel(parcel: Parcel): LoanOfferApplicationModel {
            // Arguments follow the constructor order, which matches the write order. Each fee
            // reads its flag first and calls the fee CREATOR only when the flag is not 0, so it
            // consumes exactly what was written. The !! on strings holds because the non-null
            // String properties are always written as non-null.
            return LoanOfferApplicationModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LoanOfferFeeModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LoanOfferFeeModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else LoanOfferFeeModel.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else LoanOfferFeeModel.CREATOR.createFromParcel(parcel),
                parcel.readDouble()
            )
        }

        /**
         * Used when a parcel holds an array of these, and every slot starts null.
         */
        override fun newArray(size: Int): Array<LoanOfferApplicationModel?> {
            return arrayOfNulls(size)
        }
    }
}
