/*
 * Pairs a list of card products with an IBAN for parcel transport. The products are written inline
 * as a count followed by each entry, and the IBAN comes after them.
 */
package ge.lb.mobilebank.data.models.network.debit_card

import android.os.Parcel
import android.os.Parcelable

data class PayrollProduct(
    val cardProducts: List<Product>,
    val iban: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardProducts.size)
        cardProducts.forEach { it.writeToParcel(parcel, flags) }
        // The IBAN follows every product entry, so it is read correctly only after exactly size
        // entries have been consumed. For example, with 2 products the reader calls
        // Product.CREATOR twice before readString.
        parcel.writeString(iban)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayrollProduct> {
        override fun createFromParcel(parcel: Parcel): PayrollProduct {
            // Items are written as a count followed by bare entries, without typed-object markers
            val size = parcel.readInt()
            val cardProducts = ArrayList<Product>(size)
            for (i in 0 until size) {
                cardProducts.add(Product.CREATOR.createFromParcel(parcel))
            }
            val iban = parcel.readString()!!
            return PayrollProduct(cardProducts, iban)
        }

        override fun newArray(size: Int): Array<PayrollProduct?> {
            return arrayOfNulls(size)
        }
    }
}
