/*
 * Moves one card account, with its balances and services, between Android components by flattening
 * it into a Parcel. writeToParcel writes every property in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order through the constructor. Both sides
 * must change together, or every later field is misread. Each nullable number, flag or nested
 * model is preceded by an int presence marker of 0 or 1, while strings and the image list rely on
 * Parcel's own null handling.
 */
package ge.lb.mobilebank.data.models.business.p2p_cards

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.BalanceModel
import ge.lb.mobilebank.data.models.business.account.AccountServiceModel

/**
 * Only subTypeName is non-null. hidden is the one mutable property, so it can change after the
 * model is built or unparcelled.
 */
data class P2PCardAccountModel(
    val iban: String?,
    val created: Long?,
    val validTo: Long?,
    val friendlyName: String?,
    val subTypeName: String,
    val categoryName: String?,
    val owner: String?,
    val canBePrimary: Boolean?,
    var hidden: Boolean?,
    val isMono: Boolean?,
    val unlimitedRestriction: Boolean?,
    val socialAccountRestriction: Boolean?,
    val closingInitialized: Boolean?,
    val name: String?,
    val subName: String?,
    val secondarySubName: String?,
    val thirdSubName: String?,
    val subType: String?,
    val type: String?,
    val product: String?,
    val productId: Int?,
    val imageUrls: MutableList<String>?,
    val balance: BalanceModel?,
    val balanceInGel: BalanceModel?,
    val balanceInCurrency: BalanceModel?,
    val accountServices: MutableList<AccountServiceModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        // When the value is null, only 0 is written. Otherwise 1 is written, then the value:
        // created = 1700 writes 1, 1700 and reads back as 1700. The reader must consume the marker
        // before deciding whether to read the long.
        if (created == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeLong(created)
        }
        if (validTo == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeLong(validTo)
        }
        parcel.writeString(friendlyName)
        parcel.writeString(subTypeName)
        parcel.writeString(categoryName)
        parcel.writeString(owner)
        // Booleans travel as an int after their marker, so true becomes 1, 1, false becomes 1, 0,
        // and null is a lone 0.
        if (canBePrimary == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeInt(if (canBePrimary) 1 else 0)
        }
        if (hidden == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            // hidden is a var, so Kotlin cannot smart-cast it after the null check, and the value
            // is asserted non-null instead.
            parcel .writeInt(if (hidden!!) 1 else 0)
        }
        if (isMono == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeInt(if (isMono) 1 else 0)
        }
        if (unlimitedRestriction == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeInt(if (unlimitedRestriction) 1 else 0)
        }
        if (socialAccountRestriction == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeInt(if (socialAccountRestriction) 1 else 0)
        }
        if (closingInitialized == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeInt(if (closingInitialized) 1 else 0)
        }

        parcel.writeString(name)
        parcel.writeString(subName)
        parcel.writeString(secondarySubName)
        parcel.writeString(thirdSubName)
        parcel.writeString(subType)
        parcel.writeString(type)
        parcel.writeString(product)

        if (productId == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeInt(productId)
        }
        // A null list is written as Parcel's own null marker and comes back as null from
        // createStringArrayList, with no separate flag.
        parcel.writeStringList(imageUrls)
        writeModelOrNull(parcel, balance, flags)
        writeModelOrNull(parcel, balanceInGel, flags)
        writeModelOrNull(parcel, balanceInCurrency, flags)
        // The list gets a marker, then its size, then each service's own payload. An empty list
        // writes 1, 0 and reads back empty rather than null.
        if (accountServices == null) parcel.writeInt(0) else {
            parcel .writeInt(1)
            parcel .writeInt(accountServices.size)
            accountServices.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    // Writes a presence flag, followed by the model itself when it is not null.
    private fun <T : Parcelable> writeModelOrNull(parcel: Parcel, model: T?, flags: Int) {
        if (model == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<P2PCardAccountModel> {
        override fun createFromParcel(parcel: Parcel): P2PCardAccountModel {
            // Arguments are positional and evaluated left to right, so their order is the read
            // order and must match writeToParcel field for field.
            return P2PCardAccountModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else BalanceModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BalanceModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BalanceModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<AccountServiceModel>().apply {
                    // Reads the count written before the services and rebuilds that many. Two
                    // services were written as 1, 2 followed by two payloads, which are consumed
                    // in order.
                    repeat(parcel.readInt()) {
                        add(AccountServiceModel.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<P2PCardAccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
