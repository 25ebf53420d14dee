/*
 * Carries a credit card's limit, balances, rates, Long-typed dates and product details through an
 * Android Parcel. writeToParcel writes each field in declaration order, and the private
 * constructor reads them back in that same order. Any added, removed or reordered field must
 * therefore change both places together. The nested product is not stored as a separate parcelable
 * reference; its fields are written and read inline by its own parcel code.
 */
package ge.lb.mobilebank.data.models.business.credit

import android.os.Parcel
import android.os.Parcelable

data class CreditCardDetailModel(
    val id:Long,
    val creditLimitType:String?,
    val limit:Double,
    val balance:Double,
    val interestRate:Double,
    val paymentDay:Double,
    val prevBillingDate:Long,
    val endDate:Long,
    val nextPaymentDate:Long,
    val nextBillingDate:Long,
    val zeroInterestRateAmount:Double,
    val zeroInterestPaymentDate:Long,
    val principal:Double,
    val accruedInterest:Double,
    val fixedCommission:Double,
    val fixedCommissionDebt:Double,
    val fee:Double,
    val penalty:Double,
    val terminated:Boolean,
    val product: CreditCardProductModel,
    val cardType:String,
    val eomPayments:Boolean): Parcelable {
    companion object CREATOR : Parcelable.Creator<CreditCardDetailModel> {
        override fun createFromParcel(parcel: Parcel): CreditCardDetailModel {
            return CreditCardDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<CreditCardDetailModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * creditLimitType is the only nullable string and may come back null. A null cardType would
     * throw at the !!.
     */
    private constructor(parcel: Parcel) :this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        CreditCardProductModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int=0
    override fun writeToParcel(parcel: Parcel, flags: Int)= with(parcel) {
        writeLong(id)
        writeString(creditLimitType)
        writeDouble(limit)
        writeDouble(balance)
        writeDouble(interestRate)
        writeDouble(paymentDay)
        writeLong(prevBillingDate)
        writeLong(endDate)
        writeLong(nextPaymentDate)
        writeLong(nextBillingDate)
        writeDouble(zeroInterestRateAmount)
        writeLong(zeroInterestPaymentDate)
        writeDouble(principal)
        writeDouble(accruedInterest)
        writeDouble(fixedCommission)
        writeDouble(fixedCommissionDebt)
        writeDouble(fee)
        writeDouble(penalty)
        // Booleans are stored as 1 or 0 and read back as nonzero checks.
        writeInt(if (terminated) 1 else 0)
        // Product fields are written in place at this position. The reader must call
        // CreditCardProductModel.CREATOR.createFromParcel at the same point, between terminated
        // and cardType, or every later field shifts.
        product.writeToParcel(this,flags)
        writeString(cardType)
        writeInt(if (eomPayments) 1 else 0)
    }
}
