/*
 * Lets an insurance product record travel inside a Parcel. writeToParcel writes the fields in a
 * fixed order, and createFromParcel reads them back in that same order, so the two methods must
 * change together. The id list is sent as a count followed by each Int.
 */
package ge.lb.mobilebank.data.models.business.pre_approved_loan

import android.os.Parcel
import android.os.Parcelable

data class InsuranceProductsModel(
    val id: Int,
    val name: String,
    val companyId: Int,
    val companyName: String,
    val address: String,
    val taxCode: String,
    val rate: Double,
    val allowedLoanProductIds: List<Int>,
    val informationSheetUrl: String
) : Parcelable {
    /**
     * This order is the parcel's layout. Moving any write without moving its matching read shifts
     * every later field and corrupts them all.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(companyId)
        parcel.writeString(companyName)
        parcel.writeString(address)
        parcel.writeString(taxCode)
        parcel.writeDouble(rate)
        // The size prefix tells the reader how many Ints follow; for example, the list [3, 7] is
        // written as 2, 3, 7.
        parcel.writeInt(allowedLoanProductIds.size)
        for (item in allowedLoanProductIds) {
            parcel.writeInt(item)
        }
        parcel.writeString(informationSheetUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InsuranceProductsModel> {
        override fun createFromParcel(parcel: Parcel): InsuranceProductsModel {
            // Each readString()!! relies on writeToParcel having stored non-null strings, which
            // the non-null String fields guarantee.
            return InsuranceProductsModel(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                companyId = parcel.readInt(),
                companyName = parcel.readString()!!,
                address = parcel.readString()!!,
                taxCode = parcel.readString()!!,
                rate = parcel.readDouble(),
                allowedLoanProductIds = with(parcel) {
                    val list = mutableListOf<Int>()
                    // For an empty list the reader gets a size of 0, and the loop adds nothing.
                    val size = readInt()
                    for (i in 0 until size) {
                        list.add(readInt())
                    }
                    list
                },
                informationSheetUrl = parcel.readString()!!
            )
        }

        /**
         * Gives the framework a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<InsuranceProductsModel?> {
            return arrayOfNulls(size)
        }
    }

}
