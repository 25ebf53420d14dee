/*
 * Carries the terms for opening a deposit as a Parcelable: amount limits, allowed currencies,
 * cancellation rates, pricing lists, dashboard pricing and an optional product code. Each list of
 * nested models is written as its size followed by its elements. The constructor reads that size
 * and then calls the element CREATOR that many times. Reads must mirror writeToParcel step for
 * step.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class OpenDepositInfoModel(
    val minAmount:Double,
    val maxAmount:Double,
    val prematureCancellationInterestRate:List<CancellationRateModel>,
    val allowedCurrency:List<String>,
    val pricingInfo:List<OpenDepositPricingModel>,
    val effectivePricingInfo:List<OpenDepositPricingModel>,
    val dashboardPricing:DashboardPricingModel,
    @Expose
    var productCode:Int?
): Parcelable {
    /**
     * For a list of two rates, the parcel holds 2 followed by two rate records. For an empty list
     * it holds 0, and mapping over 0 until 0 yields an empty list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble(),
            (0 until parcel.readInt()).map { CancellationRateModel.CREATOR.createFromParcel(parcel) }.toList(),
            parcel.createStringArrayList()!!,
            (0 until parcel.readInt()).map { OpenDepositPricingModel.CREATOR.createFromParcel(parcel) }.toList(),
            (0 until parcel.readInt()).map { OpenDepositPricingModel.CREATOR.createFromParcel(parcel) }.toList(),
            DashboardPricingModel.CREATOR.createFromParcel(parcel),
            // a leading 0 marks a missing product code
            if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(minAmount)
        parcel.writeDouble(maxAmount)
        parcel.writeInt(prematureCancellationInterestRate.size)
        prematureCancellationInterestRate.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeStringList stores its own length, which createStringArrayList reads back.
        parcel.writeStringList(allowedCurrency)
        parcel.writeInt(pricingInfo.size)
        pricingInfo.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(effectivePricingInfo.size)
        effectivePricingInfo.forEach {
            it.writeToParcel(parcel, flags)
        }
        // This is written with no size or null flag, because the constructor reads exactly one
        // DashboardPricingModel at this point.
        dashboardPricing.writeToParcel(parcel, flags)
        // A product code of 42 writes 1 then 42, while null writes only 0, so the constructor
        // reads the second int only after a nonzero flag.
        if (productCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productCode!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OpenDepositInfoModel> {
        override fun createFromParcel(parcel: Parcel): OpenDepositInfoModel {
            return OpenDepositInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<OpenDepositInfoModel?> {
            return arrayOfNulls(size)
        }
    }

}
