/*
 * A hand-written Parcelable model for one digital-card product offer. writeToParcel writes the
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in exactly that order.
 * Nullable lists and the nullable Int are preceded by a 0/1 presence flag, and lists are also
 * preceded by their size. Adding, removing or reordering a field must be mirrored at the same
 * position in both methods, or every later read is shifted onto the wrong bytes.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.products

import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductFeeViewItem as PriteRixProductFee
import ge.lb.mobilebank.presentation.main.offers.digital_card.products.PriteRixProductLimitView as PriteRixProductLimit
import android.os.Parcel
import android.os.Parcelable

data class PriteRixProductsViewItem(
    val id: Int,
    val coverId: Int,
    val title: String,
    val limits: List<PriteRixProductLimit>?,
    val fees: List<PriteRixProductFee>?,
    var iconBase64: String?,
    val dependencies: List<Int>,
    val baseCardExpiryInMonths: Int,
    val allowNew: Boolean,
    val digitalCardsMaxCountPerAccount: Int?,
    val restrictedAccounts: List<String>?
) : Parcelable {
    /**
     * Android looks up this companion by the name CREATOR to rebuild instances, so it must stay a
     * Parcelable.Creator.
     */
    companion object CREATOR : Parcelable.Creator<PriteRixProductsViewItem> {
        override fun createFromParcel(parcel: Parcel): PriteRixProductsViewItem {
            return PriteRixProductsViewItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                when (parcel.readInt()) {
                    0 ->
                        null

                    else -> {
                        val size = parcel.readInt()
                        val arr = ArrayList<PriteRixProductLimit>(size)
                        for (i in 0 until size)
                            // The item class's loader is passed so the nested Parcelable can be
                            // found. The !! fails if an entry reads back as null.
                            arr.add(parcel.readParcelable(PriteRixProductLimit::class.java.classLoader)!!)
                        arr
                    }
                },
                when (parcel.readInt()) {
                    0 ->
                        null

                    else -> {
                        val size = parcel.readInt()
                        val arr = ArrayList<PriteRixProductFee>(size)
                        for (i in 0 until size)
                            arr.add(parcel.readParcelable(PriteRixProductFee::class.java.classLoader)!!)
                        arr
                    }
                },
                parcel.readString(),
                run {
                    val size = parcel.readInt()
                    val arr = ArrayList<Int>(size)
                    for (i in 0 until size)
                        arr.add(parcel.readInt())
                    arr
                },
                parcel.readInt(),
                parcel.readInt() != 0,
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PriteRixProductsViewItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(coverId)
        parcel.writeString(title)

        // Writes the presence flag that the when(parcel.readInt()) branch for limits expects.
        if (limits == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(limits.size)
            limits.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        if (fees == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(fees.size)
            fees.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // writeString accepts null, and readString gives it back as null, so iconBase64 needs no
        // flag.
        parcel.writeString(iconBase64)
        parcel.writeInt(dependencies.size)
        dependencies.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(baseCardExpiryInMonths)
        // The Boolean is encoded as an Int because createFromParcel decodes it with readInt() !=
        // 0.
        parcel.writeInt(if (allowNew) 1 else 0)
        if (digitalCardsMaxCountPerAccount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(digitalCardsMaxCountPerAccount)
        }
        parcel.writeStringList(restrictedAccounts)
    }
}
