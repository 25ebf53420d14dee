/*
 * Holds one payment card's data and carries it between Android components as a Parcelable. The
 * Parcel constructor reads values in exactly the order writeToParcel writes them, so any field
 * change must be made in both places at the same position. Nullable strings go through
 * writeString/readString directly, while the nullable nested CurrentRiskCategory and nullable
 * Boolean are preceded by a 0/1 presence int. The nested CardServiceModel is non-null and written
 * inline with its own writeToParcel, then rebuilt with its CREATOR.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

import ge.lb.mobilebank.data.models.business.credit_card_registration.CurrentRiskCategory

data class CardModel(
    val iban: String?,
    val id: String,
    val name: String,
    val brand: String,
    val type: String,
    val maskedPan: String,
    val active: Boolean,
    val cardHolderName: String,
    val expirationDate: Long,
    val status: String,
    val statusText: String?,
    val canChangeRiskLevel: Boolean,
    val isAdditonal: Boolean,
    val imageUrl: String?,
    val currentRiskCategory: CurrentRiskCategory?,
    val isDigital: Boolean,
    val service: CardServiceModel,
    val additionalBenefitsType: String?,
    val canHaveGooglePay: Boolean?
) : Parcelable {

    /**
     * Each readString()!! throws if the stored string was null, and booleans come back as true for
     * any non-zero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else CurrentRiskCategory.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        CardServiceModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * Replaces everything up to and including the first "-" with a masked prefix, e.g. "4111-1234"
     * becomes "**** **** **** 1234"; without a "-" the index is -1, so the prefix is just inserted
     * before the whole string.
     */
    fun getCardNumber(): String {
        return maskedPan.replaceRange(0, maskedPan.indexOf("-") + 1, "**** **** **** ")
    }

    /**
     * Same replacement with the card type in front, e.g. type "VISA" and "4111-1234" give "VISA /
     * **** 1234".
     */
    fun getTypeWithNumber(): String {
        return maskedPan.replaceRange(0, maskedPan.indexOf("-") + 1, "$type / **** ")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(brand)
        parcel.writeString(type)
        parcel.writeString(maskedPan)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(cardHolderName)
        parcel.writeLong(expirationDate)
        parcel.writeString(status)
        parcel.writeString(statusText)
        parcel.writeInt(if (canChangeRiskLevel) 1 else 0)
        parcel.writeInt(if (isAdditonal) 1 else 0)
        parcel.writeString(imageUrl)
        // A 0 marks the category as absent, so the reader skips the category's CREATOR and yields
        // null.
        if (currentRiskCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentRiskCategory.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isDigital) 1 else 0)
        // Written with no presence flag because service is never null.
        service.writeToParcel(parcel, flags)
        parcel.writeString(additionalBenefitsType)
        // Present values take two ints (flag 1, then 1 or 0), so null, true and false all survive
        // the round trip.
        if (canHaveGooglePay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (canHaveGooglePay) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild instances; newArray returns an array of
     * nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CardModel> {
        override fun createFromParcel(parcel: Parcel): CardModel {
            return CardModel(parcel)
        }

        override fun newArray(size: Int): Array<CardModel?> {
            return arrayOfNulls(size)
        }
    }
}
