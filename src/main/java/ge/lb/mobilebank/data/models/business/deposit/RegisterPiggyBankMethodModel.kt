/*
 * Flattens a piggy bank registration method into an Android Parcel and rebuilds it from one. Its
 * accounts and optional standing order are written inline into the same stream, not as separate
 * parcelables. writeToParcel and CREATOR.createFromParcel must visit the fields in the same order,
 * so adding, removing or reordering a field means editing both together. The layouts of the nested
 * models also become part of this one.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class RegisterPiggyBankMethodModel(
        val id : Int? = null,
        val typeId : Int,
        val unitType : Int,
        val activationDate : Long? = null,
        val accounts: List<RegisterPiggyBankMethodAccountModel>? = null,
        val amountMultiplicity: Int? = null,
        val amount: Double? = null,
        val standingOrder: RegisterPiggyBankStandingOrderModel? = null
) : Parcelable {

    /**
     * Zero means no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeInt(typeId)
        dest.writeInt(unitType)
        if (activationDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(activationDate)
        }
        // An empty list is written as flag 1 and size 0, so it reads back as an empty list, not
        // null.
        if (accounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accounts.size)
            for (account in accounts) {
                // Each account is written without a class name, so the reader must already know
                // the element type and call its CREATOR directly.
                account.writeToParcel(dest, flags)
            }
        }
        if (amountMultiplicity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amountMultiplicity)
        }
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        if (standingOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            standingOrder.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterPiggyBankMethodModel> = object : Parcelable.Creator<RegisterPiggyBankMethodModel> {
            override fun createFromParcel(source: Parcel): RegisterPiggyBankMethodModel {
                // Each flagged read consumes the flag int first, then reads the value only when
                // the flag is non-zero, matching the write order exactly.
                val id = if (source.readInt() == 0) null else source.readInt()
                val typeId = source.readInt()
                val unitType = source.readInt()
                val activationDate = if (source.readInt() == 0) null else source.readLong()
                val accounts = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    // The list is presized from the written count. For example, a size of 2 reads
                    // two account records in sequence.
                    ArrayList<RegisterPiggyBankMethodAccountModel>(size).apply {
                        repeat(size) {
                            add(RegisterPiggyBankMethodAccountModel.CREATOR.createFromParcel(source))
                        }
                    }
                }
                val amountMultiplicity = if (source.readInt() == 0) null else source.readInt()
                val amount = if (source.readInt() == 0) null else source.readDouble()
                // This tests != 0 rather than == 0, which is the same presence check written the
                // other way round.
                val standingOrder = if (source.readInt() != 0)
                    RegisterPiggyBankStandingOrderModel.CREATOR.createFromParcel(source) else null
                return RegisterPiggyBankMethodModel(id, typeId, unitType, activationDate, accounts,
                        amountMultiplicity, amount, standingOrder)
            }
            override fun newArray(size: Int): Array<RegisterPiggyBankMethodModel?> = arrayOfNulls(size)

        }
    }
}
