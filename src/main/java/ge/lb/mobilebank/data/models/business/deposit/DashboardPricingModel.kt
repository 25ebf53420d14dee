/*
 * Carries two lists of pricing entries as an Android Parcelable so they can be passed inside an
 * Intent or Bundle. Each list is written as a count followed by its entries, and the Parcel
 * constructor reads them back in the same order, so both sides must stay in step.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class DashboardPricingModel(
    val interneBankPricing: List<OpenDepositPricingModel>,
    val rsPricing: List<OpenDepositPricingModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<OpenDepositPricingModel>().apply {
            // The count written by writeToParcel; zero yields an empty list, and a count of 2
            // reads two entries.
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(OpenDepositPricingModel.createFromParcel(parcel))
            }
        },
        mutableListOf<OpenDepositPricingModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                this.add(OpenDepositPricingModel.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(interneBankPricing.size)
        interneBankPricing.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The second list starts right after the first list's entries, so changing this order here
        // or in the constructor would misread every later value.
        parcel.writeInt(rsPricing.size)
        rsPricing.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardPricingModel> {
        override fun createFromParcel(parcel: Parcel): DashboardPricingModel {
            return DashboardPricingModel(parcel)
        }

        override fun newArray(size: Int): Array<DashboardPricingModel?> {
            return arrayOfNulls(size)
        }
    }
}
