/*
 * Holds a named package with product lists per account type and a list of restricted accounts, and
 * flattens them into a Parcel. Nested entries are written inline through their own writeToParcel,
 * so createFromParcel must read them back in the same order with the matching CREATOR.
 */
package ge.lb.mobilebank.data.models.network.debit_card

import android.os.Parcel
import android.os.Parcelable

data class PackageProducts(
    val id: String,
    val name: String,
    val productsByAccountType: List<ProductsByAccountType>,
    val restrictedAccounts: List<String>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // This count tells createFromParcel how many nested entries to read back. An empty list
        // writes 0 and reads back as an empty list.
        parcel.writeInt(productsByAccountType.size)
        productsByAccountType.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(restrictedAccounts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageProducts> {
        override fun createFromParcel(parcel: Parcel): PackageProducts {
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            // Items are written as a count followed by bare entries, without typed-object markers
            val size = parcel.readInt()
            val productsByAccountType = ArrayList<ProductsByAccountType>(size)
            for (i in 0 until size) {
                productsByAccountType.add(ProductsByAccountType.CREATOR.createFromParcel(parcel))
            }
            // Read only after all nested entries, because the string list was written last.
            val restrictedAccounts = parcel.createStringArrayList()!!
            return PackageProducts(id, name, productsByAccountType, restrictedAccounts)
        }

        override fun newArray(size: Int): Array<PackageProducts?> {
            return arrayOfNulls(size)
        }
    }
}
