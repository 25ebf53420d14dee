/*
 * Holds one credit product's display data, balances, linked accounts, cards, services and alerts,
 * and copies it across Android Parcel boundaries by hand. writeToParcel emits the fields in a
 * fixed order, and createFromParcel in the CREATOR companion reads them back in exactly that
 * order, so the two must change together. Lists go out as a count followed by each element.
 * Nullable fields first write a 1 or 0 presence flag, and booleans travel as ints that read back
 * as true for any nonzero value.
 */
package ge.lb.mobilebank.data.models.business.credit

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.AmountModel
import ge.lb.mobilebank.data.models.business.BalanceModel
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountServiceModel
import ge.lb.mobilebank.data.models.business.account.AlertModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CurrentRiskCategory
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel

/**
 * Besides Parcelable, it implements TransferAccountModel, so an instance can be passed wherever
 * that type is expected.
 */
data class CreditModel(
    val friendlyName: String,
    val iban: String,
    val priorityCurrency: String,
    val primary: Boolean,
    val hidden: Boolean,
    val subName: String,
    val subTypeName: String,
    val balances: List<@JvmSuppressWildcards BalanceModel>,
    val balanceInCurrency: List<@JvmSuppressWildcards BalanceModel>?,
    val blockedAmountInCurrency: AmountModel?,
    val balanceInGel: List<@JvmSuppressWildcards BalanceModel>,
    val accounts: List<AccountInnerModel>,
    val imageUrls: List<String>,
    val closingInitialized: Boolean,
    val creditCardDetail: CreditCardDetailModel?,
    val currentRiskCategory: CurrentRiskCategory?,
    val canChangeRiskLevel: Boolean,
    val cards: List<CardModel>,
    val accountServices: List<AccountServiceModel>,
    val alerts: List<AlertModel>?,
) : TransferAccountModel, Parcelable {
    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the wire format, and fields carry no tags. Reordering, adding or
     * removing a write without the matching read shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(friendlyName)
        out.writeString(iban)
        out.writeString(priorityCurrency)
        out.writeInt(if (primary) 1 else 0)
        out.writeInt(if (hidden) 1 else 0)
        out.writeString(subName)
        out.writeString(subTypeName)
        // The size prefix tells the reader how many elements to rebuild, so an empty list writes
        // just 0.
        out.writeInt(balances.size)
        balances.forEach { it.writeToParcel(out, flags) }
        // The presence flag comes before the size. A null list writes only 0, while an empty list
        // writes 1 then 0, so null and empty stay distinct after a round trip.
        if (balanceInCurrency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(balanceInCurrency.size)
            balanceInCurrency.forEach { it.writeToParcel(out, flags) }
        }
        if (blockedAmountInCurrency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            blockedAmountInCurrency.writeToParcel(out, flags)
        }
        out.writeInt(balanceInGel.size)
        balanceInGel.forEach { it.writeToParcel(out, flags) }
        out.writeInt(accounts.size)
        accounts.forEach { it.writeToParcel(out, flags) }
        // Uses the platform's string-list format, which createStringArrayList reads back on the
        // other side.
        out.writeStringList(imageUrls)
        out.writeInt(if (closingInitialized) 1 else 0)
        if (creditCardDetail == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            creditCardDetail.writeToParcel(out, flags)
        }
        if (currentRiskCategory == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            currentRiskCategory.writeToParcel(out, flags)
        }
        out.writeInt(if (canChangeRiskLevel) 1 else 0)
        out.writeInt(cards.size)
        cards.forEach { it.writeToParcel(out, flags) }
        out.writeInt(accountServices.size)
        accountServices.forEach { it.writeToParcel(out, flags) }
        if (alerts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(alerts.size)
            alerts.forEach { it.writeToParcel(out, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CreditModel> {
        /**
         * Reads fields positionally in the same order writeToParcel wrote them. Each !! throws if
         * the parcel holds null at that position, for example after a mismatched write order.
         */
        override fun createFromParcel(parcel: Parcel): CreditModel {
            val friendlyName = parcel.readString()!!
            val iban = parcel.readString()!!
            val priorityCurrency = parcel.readString()!!
            val primary = parcel.readInt() != 0
            val hidden = parcel.readInt() != 0
            val subName = parcel.readString()!!
            val subTypeName = parcel.readString()!!
            // For example, a count of 2 followed by two BalanceModel records yields a two-element
            // list. A count of 0 or less adds nothing.
            val balances = mutableListOf<BalanceModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(BalanceModel.CREATOR.createFromParcel(parcel))
                }
            }
            // Reads the presence flag first. Only a nonzero flag is followed by a size and the
            // elements.
            val balanceInCurrency = if (parcel.readInt() == 0) null
            else mutableListOf<BalanceModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(BalanceModel.CREATOR.createFromParcel(parcel))
                }
            }
            val blockedAmountInCurrency = if (parcel.readInt() == 0) null
            else AmountModel.CREATOR.createFromParcel(parcel)
            val balanceInGel = mutableListOf<BalanceModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(BalanceModel.CREATOR.createFromParcel(parcel))
                }
            }
            val accounts = mutableListOf<AccountInnerModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(AccountInnerModel.createFromParcel(parcel))
                }
            }
            // This cannot be null for data written by writeToParcel, because imageUrls is non-null
            // and so writeStringList always writes a size.
            val imageUrls = parcel.createStringArrayList()!!
            val closingInitialized = parcel.readInt() != 0
            val creditCardDetail = if (parcel.readInt() == 0) null
            else CreditCardDetailModel.createFromParcel(parcel)
            val currentRiskCategory = if (parcel.readInt() == 0) null
            else CurrentRiskCategory.createFromParcel(parcel)
            val canChangeRiskLevel = parcel.readInt() != 0
            val cards = mutableListOf<CardModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(CardModel.createFromParcel(parcel))
                }
            }
            val accountServices = mutableListOf<AccountServiceModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(AccountServiceModel.createFromParcel(parcel))
                }
            }
            // This is the final field, and its flag-then-size layout mirrors the last block of
            // writeToParcel.
            val alerts = if (parcel.readInt() == 0) null
            else mutableListOf<AlertModel>().also { list ->
                repeat(parcel.readInt()) {
                    list.add(AlertModel.createFromParcel(parcel))
                }
            }
            return CreditModel(
                friendlyName, iban, priorityCurrency, primary,
                hidden, subName, subTypeName, balances, balanceInCurrency,
                blockedAmountInCurrency, balanceInGel, accounts, imageUrls,
                closingInitialized, creditCardDetail, currentRiskCategory,
                canChangeRiskLevel, cards, accountServices, alerts,
            )
        }

        /**
         * Gives the platform a typed array whose slots start as null, used when unparceling arrays
         * of CreditModel.
         */
        override fun newArray(size: Int): Array<CreditModel?> {
            return arrayOfNulls(size)
        }
    }
}
