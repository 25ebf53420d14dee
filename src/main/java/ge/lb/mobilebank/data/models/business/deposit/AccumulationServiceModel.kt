/*
 * Holds one accumulation service record with four lists of RegisterPiggyBankMethodModel, and
 * flattens it into a Parcel and back. writeToParcel emits the scalar fields first. It then writes
 * each list as a size followed by its elements, in the order cashback, standing order, fixed
 * amount, rounding. The Parcel constructor must read everything back in exactly that order.
 * Reordering either side, or adding a field to only one of them, would misalign every value read
 * after it.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class AccumulationServiceModel(
    val id: Int,
    val depositId: Int,
    val depositAccount: String,
    val depositCurrency: String,
    val image: String,
    val name: String,
    val collectedAmount: Double,
    val amountToBeCollected: Double,
    val cashbackAccumulationMethods: List<RegisterPiggyBankMethodModel>,
    val standingOrderAccumulationMethods: List<RegisterPiggyBankMethodModel>,
    val fixedAmountAccumulationMethods: List<RegisterPiggyBankMethodModel>,
    val roundingAccumulationMethods: List<RegisterPiggyBankMethodModel>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        mutableListOf<RegisterPiggyBankMethodModel>().apply {
            // Each list block starts with its element count. Nested models are rebuilt inline by
            // their own CREATOR, so each element consumes exactly what its writeToParcel wrote.
            val size = parcel.readInt()
            repeat(size) {
                add(RegisterPiggyBankMethodModel.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<RegisterPiggyBankMethodModel>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(RegisterPiggyBankMethodModel.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<RegisterPiggyBankMethodModel>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(RegisterPiggyBankMethodModel.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<RegisterPiggyBankMethodModel>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(RegisterPiggyBankMethodModel.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(depositId)
        parcel.writeString(depositAccount)
        parcel.writeString(depositCurrency)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeDouble(collectedAmount)
        parcel.writeDouble(amountToBeCollected)
        
        // The count goes before the elements so the reader knows how many nested models to
        // rebuild. An empty list writes just 0.
        parcel.writeInt(cashbackAccumulationMethods.size)
        cashbackAccumulationMethods.forEach { 
            // Nested models write straight into the same parcel instead of going through
            // writeParcelable, so no class name is stored and the reader calls the CREATOR
            // directly.
            it.writeToParcel(parcel, flags)
        }
        
        parcel.writeInt(standingOrderAccumulationMethods.size)
        standingOrderAccumulationMethods.forEach { 
            it.writeToParcel(parcel, flags)
        }
        
        parcel.writeInt(fixedAmountAccumulationMethods.size)
        fixedAmountAccumulationMethods.forEach { 
            it.writeToParcel(parcel, flags)
        }
        
        parcel.writeInt(roundingAccumulationMethods.size)
        roundingAccumulationMethods.forEach { 
            it.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AccumulationServiceModel> {
        override fun createFromParcel(parcel: Parcel): AccumulationServiceModel {
            return AccumulationServiceModel(parcel)
        }

        override fun newArray(size: Int): Array<AccumulationServiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
