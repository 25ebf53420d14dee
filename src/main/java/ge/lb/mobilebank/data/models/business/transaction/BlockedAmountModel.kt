/*
 * Holds one blocked card amount, with its operation amount and currency, card details and
 * timestamp, and moves it across a Parcel. writeToParcel and the Parcel constructor form a pair
 * that must list the fields in identical order and types. CREATOR is the entry point Android uses
 * to rebuild instances.
 */
package ge.lb.mobilebank.data.models.business.transaction

import android.os.Parcel
import android.os.Parcelable

data class BlockedAmountModel(
    val blockedAmount: Double,
    val blockedCurrency: String,
    val cardId: String?,
    val cardNumber: String,
    val brandType: String?,
    val cardtype: String,
    val dateTime: Long,
    val cardHolderName: String?,
    val location: String,
    val operationAmount: Double,
    val operationCurrency: String,
    val blockType: Int,
    val cardName: String,
) : Parcelable {

    /**
     * Mirrors writeToParcel field by field, so adding or moving a property needs the same change
     * in both. Only cardId, brandType and cardHolderName may come back null; any other null string
     * throws at !!.
     */
    constructor(parcel: Parcel) : this(
        blockedAmount = parcel.readDouble(),
        blockedCurrency = parcel.readString()!!,
        cardId = parcel.readString(),
        cardNumber = parcel.readString()!!,
        brandType = parcel.readString(),
        cardtype = parcel.readString()!!,
        dateTime = parcel.readLong(),
        cardHolderName = parcel.readString(),
        location = parcel.readString()!!,
        operationAmount = parcel.readDouble(),
        operationCurrency = parcel.readString()!!,
        blockType = parcel.readInt(),
        cardName = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(blockedAmount)
        parcel.writeString(blockedCurrency)
        parcel.writeString(cardId)
        parcel.writeString(cardNumber)
        parcel.writeString(brandType)
        parcel.writeString(cardtype)
        parcel.writeLong(dateTime)
        parcel.writeString(cardHolderName)
        parcel.writeString(location)
        parcel.writeDouble(operationAmount)
        parcel.writeString(operationCurrency)
        parcel.writeInt(blockType)
        parcel.writeString(cardName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR yields the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<BlockedAmountModel> {
        override fun createFromParcel(parcel: Parcel): BlockedAmountModel {
            return BlockedAmountModel(parcel)
        }

        override fun newArray(size: Int): Array<BlockedAmountModel?> {
            return arrayOfNulls(size)
        }
    }
}
