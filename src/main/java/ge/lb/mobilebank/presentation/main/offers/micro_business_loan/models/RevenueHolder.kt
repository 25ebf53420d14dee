/*
 * Wraps one MBLoanRevenueModel as a list item and parcels it by nesting the model's own parcel
 * form.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.models

import android.os.Parcel
import android.os.Parcelable
import app.feature.base.BaseViewHolder
import ge.lb.mobilebank.data.models.business.loan.MBLoanRevenueModel

class RevenueHolder(
    private val revenue: MBLoanRevenueModel
) : BaseViewHolder<Any>(), Parcelable {

    /**
     * Private, so only CREATOR rebuilds this from a Parcel; the class loader is needed to resolve
     * the nested model's class.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable<MBLoanRevenueModel>(RevenueHolder::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Passes flags through to the nested model.
        parcel.writeParcelable(revenue, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RevenueHolder> {
        override fun createFromParcel(parcel: Parcel): RevenueHolder =
            RevenueHolder(parcel)

        override fun newArray(size: Int): Array<RevenueHolder?> =
            arrayOfNulls(size)
    }
}
