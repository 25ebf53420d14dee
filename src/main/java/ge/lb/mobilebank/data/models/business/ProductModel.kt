/*
 * Holds one product's identity, balance, display data and its nested account services, loan
 * operations, alerts and cards, and moves it between Android components as a Parcelable.
 * writeToParcel writes the fields in declaration order, and the private Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two must always change
 * together. Nested lists travel as an element count followed by each element's own parcel form.
 * Booleans travel as 0 or 1 ints. The nullable cards list gets an extra presence flag ahead of its
 * count.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.account.AccountServiceModel
import ge.lb.mobilebank.data.models.business.account.AlertModel
import ge.lb.mobilebank.data.models.business.loan.LoanOperation

data class ProductModel(
    val id: String?,
    val iban: String?,
    val title: String,
    val category: String,
    val type: Int,
    val images: List<String>,
    val amount: Double,
    val currency: String,
    val closingInitialized: Boolean,
    val menuId: Int,
    var accountServices: List<AccountServiceModel> = emptyList(),
    val accountType: String = "",
    val loanOperations: List<LoanOperation> = emptyList(),
    val subType: String = "",
    val alerts: List<AlertModel> = listOf(),
    val unlimitedRestriction: Boolean = false,
    val socialAccountRestriction: Boolean = false,
    val amountAdd: Boolean = false,
    val hasStandingOrder : Boolean = false,
    var cards: List<CardModel>? = null,
    val hasAccumulationService: Boolean = false,
    val isArrestedOnOperations: Boolean = false,
) : Parcelable {

    /**
     * Reads values purely by position. The !! reads expect non-null values for title, category,
     * currency, accountType, subType and images, and throw NullPointerException if the parcel
     * holds null there.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        mutableListOf<AccountServiceModel>().apply {
            // The count is the int written just before the list. A count of 0 leaves the list
            // empty and consumes no further data, for example when accountServices was
            // emptyList().
            repeat(parcel.readInt()) {
                add(AccountServiceModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        mutableListOf<LoanOperation>().apply {
            repeat(parcel.readInt()) {
                add(LoanOperation.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        mutableListOf<AlertModel>().apply {
            repeat(parcel.readInt()) {
                add(AlertModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        when (parcel.readInt()) {
            0 -> null
            else -> {
                mutableListOf<CardModel>().apply {
                    repeat(parcel.readInt()) {
                        add(CardModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0

    )

    /**
     * Each write must sit at the same position as its matching read in the private constructor.
     * Inserting a field in only one of them shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(iban)
        parcel.writeString(title)
        parcel.writeString(category)
        parcel.writeInt(type)
        parcel.writeStringList(images)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        parcel.writeInt(if (closingInitialized) 1 else 0)
        parcel.writeInt(menuId)
        parcel.writeInt(accountServices.size)
        accountServices.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(accountType)
        parcel.writeInt(loanOperations.size)
        loanOperations.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeString(subType)
        parcel.writeInt(alerts.size)
        alerts.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (unlimitedRestriction) 1 else 0)
        parcel.writeInt(if (socialAccountRestriction) 1 else 0)
        parcel.writeInt(if (amountAdd) 1 else 0)
        parcel.writeInt(if (hasStandingOrder) 1 else 0)
        // cards is a var, so it cannot be smart-cast and is dereferenced with !! after the null
        // branch.
        when(cards){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(cards!!.size)
                cards!!.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(if (hasAccumulationService) 1 else 0)
        parcel.writeInt(if (isArrestedOnOperations) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductModel> {
        override fun createFromParcel(parcel: Parcel): ProductModel {
            return ProductModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
