/*
 * Describes an account offered as a piggy bank method, usable wherever a TransferAccountModel is
 * expected, and makes it parcelable so it can pass between Android components. writeToParcel and
 * CREATOR.createFromParcel walk the same twelve fields in the same order. Booleans go as 1 or 0
 * ints, the image URLs as a string list, and the balance through BalanceModel's own parcel
 * methods. Adding or reordering a field therefore means editing both methods. isSelected is the
 * only mutable field, and it is parcelled too, so a selection set before the hand-off survives it.
 */
package ge.lb.mobilebank.data.models.business.account

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.BalanceModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.AppHelper

data class PiggyBankMethodAccountModel(
    val id: Int,
    val iban: String,
    val number: String,
    val currency: String,
    val friendlyName: String,
    val unlimitedRestriction: Boolean,
    val socialAccountRestriction: Boolean,
    val closingInitialized: Boolean,
    val secondarySubName: String,
    val imageUrls: List<String>,
    val balance: BalanceModel,
    var isSelected: Boolean
): Parcelable, TransferAccountModel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PiggyBankMethodAccountModel> = object : Parcelable.Creator<PiggyBankMethodAccountModel> {
            // Any nonzero int reads back as true. The balance is read inline from this same
            // parcel, after the image list and before isSelected, matching where writeToParcel
            // puts it.
            override fun createFromParcel(parcel: Parcel): PiggyBankMethodAccountModel {
                return PiggyBankMethodAccountModel(
                    id = parcel.readInt(),
                    iban = parcel.readString()!!,
                    number = parcel.readString()!!,
                    currency = parcel.readString()!!,
                    friendlyName = parcel.readString()!!,
                    unlimitedRestriction = parcel.readInt() != 0,
                    socialAccountRestriction = parcel.readInt() != 0,
                    closingInitialized = parcel.readInt() != 0,
                    secondarySubName = parcel.readString()!!,
                    imageUrls = parcel.createStringArrayList()!!,
                    balance = BalanceModel.CREATOR.createFromParcel(parcel),
                    isSelected = parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int): Array<PiggyBankMethodAccountModel?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Builds a label such as "<iban> <symbol> <friendlyName>", where the symbol is whatever
     * AppHelper.currencyToSymbol returns for the currency code.
     */
    override fun toString(): String {
        return "$iban ${AppHelper.currencyToSymbol(currency)} $friendlyName"
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(iban)
        parcel.writeString(number)
        parcel.writeString(currency)
        parcel.writeString(friendlyName)
        parcel.writeInt(if (unlimitedRestriction) 1 else 0)
        parcel.writeInt(if (socialAccountRestriction) 1 else 0)
        parcel.writeInt(if (closingInitialized) 1 else 0)
        parcel.writeString(secondarySubName)
        parcel.writeStringList(imageUrls)
        // The balance writes its fields straight into this parcel, so BalanceModel's field layout
        // becomes part of this class's parcel layout.
        balance.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
    }
}
