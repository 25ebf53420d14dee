/*
 * Holds the state of one debit card order or renewal as it passes between screens, and flattens it
 * to a Parcel so it can travel in Bundles. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order. Nullable lists, booleans and objects are preceded by an
 * int marker, 0 for null and 1 for present, and lists also carry their size. Any field that is
 * added or reordered needs matching edits on both sides.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardProducts
import ge.lb.mobilebank.data.models.network.debit_card.PackageProducts
import ge.lb.mobilebank.data.models.network.debit_card.PayrollProduct
import ge.lb.mobilebank.data.models.network.debit_card.Product

/**
 * Every field has a default, so each caller fills in only what its step knows; for example, the
 * renewal path in the presenter sets just isCardRenewal, selectedCard and renewCardId.
 */
data class DebitCardData(
    val isCardRenewal: Boolean = false,
    val allowedProducts: DebitCardProducts = DebitCardProducts(
        null,
        emptyList(),
        emptyList()
    ),
    val operationId: String? = null,
    val requestId: String? = null,
    val product: List<Product>? = null,
    val isPayrollProduct: Boolean? = null,
    val createNewAccount: Boolean? = null,
    val nameOnCard: String? = null,
    val selectedCard: Product? = null,
    val renewCardId: String? = null,
    val selectedAccountTitle: String? = null,
    val selectedBranch: Pair<Int,String>? = null,
    val phoneNumber: String? = null,
    val cardsToClose: List<String>? = null,
    val selectedAccountIBAN: String? = null,
    val payrollProducts: List<PayrollProduct>? = null,
    val packageProducts: PackageProducts? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DebitCardData> {
            override fun createFromParcel(parcel: Parcel): DebitCardData {
                return DebitCardData(
                    parcel.readInt() != 0,
                    parcel.readParcelable(DebitCardProducts::class.java.classLoader)!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val items = arrayListOf<Product>()
                        // The count is read once when the range is built, and then each Product
                        // reads itself from the bytes that follow; for example, markers 1 then 2
                        // yield a two-item list.
                        for (it in 0 until parcel.readInt()) {
                            items.add(Product.CREATOR.createFromParcel(parcel))
                        }
                        items
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Product.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as Pair<Int, String>?,
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else {
                        val items = arrayListOf<PayrollProduct>()
                        for (it in 0 until parcel.readInt()) {
                            items.add(PayrollProduct.CREATOR.createFromParcel(parcel))
                        }
                        items
                    },
                    if (parcel.readInt() == 0) null else PackageProducts.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DebitCardData?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCardRenewal) 1 else 0)
        parcel.writeParcelable(allowedProducts, flags)
        parcel.writeString(operationId)
        parcel.writeString(requestId)
        // Writes the marker 0 for null; otherwise it writes 1, the size and then each Product, so
        // a list of two products becomes 1, 2, product, product.
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(product.size)
            for (it in product) {
                it.writeToParcel(parcel, flags)
            }
        }
        if (isPayrollProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPayrollProduct) 1 else 0)
        }
        if (createNewAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (createNewAccount) 1 else 0)
        }
        parcel.writeString(nameOnCard)
        if (selectedCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(renewCardId)
        parcel.writeString(selectedAccountTitle)
        parcel.writeSerializable(selectedBranch)
        parcel.writeString(phoneNumber)
        // writeStringList handles null itself, and createStringArrayList reads that back as null,
        // so no presence marker is written.
        parcel.writeStringList(cardsToClose)
        parcel.writeString(selectedAccountIBAN)
        if (payrollProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payrollProducts.size)
            for (it in payrollProducts) {
                it.writeToParcel(parcel, flags)
            }
        }
        if (packageProducts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            packageProducts.writeToParcel(parcel, flags)
        }
    }
}
