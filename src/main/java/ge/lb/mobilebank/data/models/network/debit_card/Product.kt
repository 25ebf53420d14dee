/*
 * Describes a debit card product offered for an account and serializes it into an Android Parcel
 * one field at a time. Reading must consume values in exactly the order writeToParcel produced
 * them. The cover id list is written as a count followed by that many ints. Each nullable nested
 * object, PeriodicalCommission and Price, is preceded by an int flag, 0 for absent and 1 for
 * present, and its own fields follow only when present. ProductsByAccountType writes Products back
 * to back in one Parcel, so a mismatch here shifts every later product.
 */
package ge.lb.mobilebank.data.models.network.debit_card

import android.os.Parcel
import android.os.Parcelable

data class Product(
    val cardType: String,
    val coverIds: List<Int>,
    val cardBase64Image: String? = null,
    val id: Int,
    val name: String,
    val nameLat: String,
    val periodicalCommission: PeriodicalCommission?,
    val pinReceiveType: String,
    val price: Price?,
    val spentDailyLimit: Double,
    val withdrawalDailyLimit: Double,
    val withdrawalLimit: Int,
    val cardExpiryInYears: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardType)
        // The count goes first so the reader knows how many ints belong to the list. An empty list
        // writes only 0, and ids 3 and 7 write 2, 3, 7.
        parcel.writeInt(coverIds.size)
        coverIds.forEach {
            parcel.writeInt(it)
        }
        parcel.writeString(cardBase64Image)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(nameLat)
        // The reader checks this flag to decide whether PeriodicalCommission fields follow. After
        // a 0, nothing else is written for it.
        if (periodicalCommission == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            periodicalCommission.writeToParcel(parcel, flags)
        }
        parcel.writeString(pinReceiveType)
        if (price == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(spentDailyLimit)
        parcel.writeDouble(withdrawalDailyLimit)
        parcel.writeInt(withdrawalLimit)
        parcel.writeInt(cardExpiryInYears)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readString()!!,
                mutableListOf<Int>().apply {
                    val count = parcel.readInt()
                    repeat(count){
                        add(parcel.readInt())
                    }
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else PeriodicalCommission.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
