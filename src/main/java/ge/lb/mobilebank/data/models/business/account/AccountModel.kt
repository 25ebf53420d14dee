/*
 * Represents one bank account together with its cards, alerts, three balances and services, and
 * makes it Parcelable by hand so it can be passed between Android components; it also serves as a
 * TransferAccountModel. writeToParcel writes every field in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always change
 * together. Lists of nested models are written as a count followed by each element's own parcel
 * data, then rebuilt through that element type's CREATOR. Booleans travel as ints.
 */
package ge.lb.mobilebank.data.models.business.account

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.BalanceModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.AppHelper

/**
 * hidden, sumOfBalances, sumOfBalancesInGel and orderIndex are var and can change after
 * construction; since a data class builds equals and hashCode from all constructor properties,
 * changing them also changes equality and hash.
 */
data class AccountModel(
    val id: Int,
    val iban: String,
    val number: String,
    val currency: String,
    val created: Long,
    val validTo: Long,
    val friendlyName: String,
    val subTypeName: String,
    val categoryName: String,
    val owner: String,
    val canBePrimary: Boolean,
    var hidden: Boolean,
    val primary: Boolean,
    val priority: Int,
    val isMono: Boolean,
    val unlimitedRestriction: Boolean,
    val socialAccountRestriction: Boolean,
    val activeCard: Boolean,
    val closingInitialized: Boolean,
    val name: String,
    val subName: String,
    val secondarySubName: String,
    val thirdSubName: String?,
    val subType: String,
    val type: String,
    val product: String,
    val productId: Int,
    val cards: List<CardModel>,
    val imageUrls: List<String>,
    val alerts: List<AlertModel>,
    val balance: BalanceModel,
    val balanceInGel: BalanceModel,
    val balanceInCurrency: BalanceModel,
    var sumOfBalances: Double,
    var sumOfBalancesInGel: Double,
    var orderIndex: Int,
    val accountServices: List<AccountServiceModel>,
    val isArrestedOnOperations: Boolean
) : Parcelable, TransferAccountModel {

    /**
     * Joins the IBAN, the currency code passed through AppHelper.currencyToSymbol, and the
     * friendly name, separated by single spaces.
     */
    override fun toString(): String {
        return "${iban} ${AppHelper.currencyToSymbol(currency)} ${friendlyName}"
    }

    /**
     * Zero signals that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(iban)
        parcel.writeString(number)
        parcel.writeString(currency)
        parcel.writeLong(created)
        parcel.writeLong(validTo)
        parcel.writeString(friendlyName)
        parcel.writeString(subTypeName)
        parcel.writeString(categoryName)
        parcel.writeString(owner)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (canBePrimary) 1 else 0)
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeInt(if (primary) 1 else 0)
        parcel.writeInt(priority)
        parcel.writeInt(if (isMono) 1 else 0)
        parcel.writeInt(if (unlimitedRestriction) 1 else 0)
        parcel.writeInt(if (socialAccountRestriction) 1 else 0)
        parcel.writeInt(if (activeCard) 1 else 0)
        parcel.writeInt(if (closingInitialized) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(subName)
        parcel.writeString(secondarySubName)
        // thirdSubName is the only nullable string. writeString accepts null and readString gives
        // it back, so it round-trips without a null check.
        parcel.writeString(thirdSubName)
        parcel.writeString(subType)
        parcel.writeString(type)
        parcel.writeString(product)
        parcel.writeInt(productId)

        // The size goes first so the reader knows how many CardModel blocks follow; two cards
        // write 2 and then two card blocks, and an empty list writes just 0.
        parcel.writeInt(cards.size)
        cards.forEach {
            it.writeToParcel(parcel, flags)
        }

        // writeStringList stores its own length, which createStringArrayList reads back, so no
        // separate count is written here.
        parcel.writeStringList(imageUrls)

        parcel.writeInt(alerts.size)
        alerts.forEach {
            it.writeToParcel(parcel, flags)
        }

        // The three balances carry no count or marker; each writes its own data, and the reader
        // must rebuild them in the same order: balance, balanceInGel, then balanceInCurrency.
        balance.writeToParcel(parcel, flags)

        balanceInGel.writeToParcel(parcel, flags)

        balanceInCurrency.writeToParcel(parcel, flags)

        parcel.writeDouble(sumOfBalances)

        parcel.writeDouble(sumOfBalancesInGel)

        parcel.writeInt(orderIndex)

        parcel.writeInt(accountServices.size)
        accountServices.forEach {
            it.writeToParcel(parcel, flags)
        }

        // This is the last field written. A new field must be added at the matching position in
        // createFromParcel, or every later read is shifted.
        parcel.writeInt(if (isArrestedOnOperations) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountModel> = object : Parcelable.Creator<AccountModel> {
            override fun createFromParcel(parcel: Parcel): AccountModel {
                val id = parcel.readInt()
                // readString returns a nullable String; the non-null ones are asserted only when
                // the AccountModel is constructed below.
                val iban = parcel.readString()
                val number = parcel.readString()
                val currency = parcel.readString()
                val created = parcel.readLong()
                val validTo = parcel.readLong()
                val friendlyName = parcel.readString()
                val subTypeName = parcel.readString()
                val categoryName = parcel.readString()
                val owner = parcel.readString()
                // Matches the 1/0 encoding used in writeToParcel.
                val canBePrimary = parcel.readInt() != 0
                val hidden = parcel.readInt() != 0
                val primary = parcel.readInt() != 0
                val priority = parcel.readInt()
                val isMono = parcel.readInt() != 0
                val unlimitedRestriction = parcel.readInt() != 0
                val socialAccountRestriction = parcel.readInt() != 0
                val activeCard = parcel.readInt() != 0
                val closingInitialized = parcel.readInt() != 0
                val name = parcel.readString()
                val subName = parcel.readString()
                val secondarySubName = parcel.readString()
                val thirdSubName = parcel.readString()
                val subType = parcel.readString()
                val type = parcel.readString()
                val product = parcel.readString()
                val productId = parcel.readInt()

                // Reads exactly cardCount nested cards; a count of 0 yields an empty list.
                val cardCount = parcel.readInt()
                val cards = mutableListOf<CardModel>()
                for (i in 0 until cardCount) {
                    cards.add(CardModel.CREATOR.createFromParcel(parcel))
                }

                // Reads the list written by writeStringList; it is asserted non-null at
                // construction.
                val imageUrls = parcel.createStringArrayList()

                val alertCount = parcel.readInt()
                val alerts = mutableListOf<AlertModel>()
                for (i in 0 until alertCount) {
                    alerts.add(AlertModel.CREATOR.createFromParcel(parcel))
                }

                // Each call consumes one BalanceModel's worth of data, so these three reads must
                // stay in the order they were written.
                val balance = BalanceModel.CREATOR.createFromParcel(parcel)

                val balanceInGel = BalanceModel.CREATOR.createFromParcel(parcel)

                val balanceInCurrency = BalanceModel.CREATOR.createFromParcel(parcel)

                val sumOfBalances = parcel.readDouble()

                val sumOfBalancesInGel = parcel.readDouble()

                val orderIndex = parcel.readInt()

                val accountServiceCount = parcel.readInt()
                val accountServices = mutableListOf<AccountServiceModel>()
                // Same count-then-elements scheme as cards and alerts.
                for(i in 0 until accountServiceCount){
                    accountServices.add(AccountServiceModel.CREATOR.createFromParcel(parcel))
                }

                val isArrestedOnOperations = parcel.readInt() != 0

                // Each !! throws a NullPointerException if a required string came back null, for
                // example when read order and write order have drifted apart.
                return AccountModel(
                    id,
                    iban!!,
                    number!!,
                    currency!!,
                    created,
                    validTo,
                    friendlyName!!,
                    subTypeName!!,
                    categoryName!!,
                    owner!!,
                    canBePrimary,
                    hidden,
                    primary,
                    priority,
                    isMono,
                    unlimitedRestriction,
                    socialAccountRestriction,
                    activeCard,
                    closingInitialized,
                    name!!,
                    subName!!,
                    secondarySubName!!,
                    thirdSubName,
                    subType!!,
                    type!!,
                    product!!,
                    productId,
                    cards,
                    imageUrls!!,
                    alerts,
                    balance,
                    balanceInGel,
                    balanceInCurrency,
                    sumOfBalances,
                    sumOfBalancesInGel,
                    orderIndex,
                    accountServices,
                    isArrestedOnOperations
                )
            }

            // Supplies an array of nulls that the Parcelable machinery fills with AccountModel
            // instances.
            override fun newArray(size: Int): Array<AccountModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
