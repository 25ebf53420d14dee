/*
 * Groups the card products available for one account product id, with the JSON key mapped for
 * Gson, and carries them in a Parcel. The list is written as a count followed by each Product in
 * full. createFromParcel reads the count and then that many Products, each consuming exactly what
 * Product.writeToParcel wrote.
 */
package ge.lb.mobilebank.data.models.network.debit_card

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductsByAccountType(
    @SerializedName("accountProductid")
    val accountProductId: Int,
    val products: List<Product>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountProductId)
        // With two products, the parcel holds the id, then 2, then both products' fields in list
        // order.
        parcel.writeInt(products.size)
        products.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductsByAccountType> {
        override fun createFromParcel(parcel: Parcel): ProductsByAccountType {
            return ProductsByAccountType(
                parcel.readInt(),
                mutableListOf<Product>().apply {
                    val count = parcel.readInt()
                    repeat(count){
                        add(Product.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProductsByAccountType?> {
            return arrayOfNulls(size)
        }
    }
}
