/*
 * Holds the settings of one savings deposit: its image id, name, target account and amount,
 * save-up method, and the flags, account lists and values for the cashback, fixed-amount, rounding
 * and automatic-transaction methods. It is made Parcelable by hand so it can be passed through an
 * Android Parcel. writeToParcel writes every field in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Each nullable nested value is
 * preceded by a 0/1 marker int, and each list by its size. Any field added, removed or moved must
 * be changed in both methods together, or every later read is shifted.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.account.PiggyBankAccountModel

/**
 * The var properties can be changed after construction. Because this is a data class, equals and
 * hashCode use their current values, so changing one changes how the instance compares.
 */
data class PiggyBankModel(
    val imageId: String,
    val name: String,
    val needsNewDeposit: Boolean,
    val account: AccountModel?,
    val isExactAmount: Boolean,
    val amount: Double?,
    val saveUpMethod: String,

    var hasCashback: Boolean,
    var hasFixedAmount: Boolean,
    var hasRounding: Boolean,
    var hasAutomaticTransaction: Boolean,

    var isCashbackExists: Boolean,
    val cashbackExistsModel: CashbackExistsModel?,
    var isFixedAmountAllAccounts: Boolean,
    var isRoundingAllAccounts: Boolean,
    var isTransactionAllAccounts: Boolean,

    var fixedAmountMethodAccounts: List<PiggyBankAccountModel>,
    var roundingMethodAccounts: List<PiggyBankAccountModel>,
    var transactionMethodAccounts: List<PiggyBankAccountModel>,

    var fixedAmount: Double,
    var roundingRate: Int,
    var transactionAmount: Double,
    var transactionDay: Int,
    var startDate: Long

) : Parcelable {
    override fun describeContents(): Int {
        // Returns no special-content flags, since no file descriptors are written.
        return 0;
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageId)
        dest.writeString(name)
        dest.writeInt(if (needsNewDeposit) 1 else 0)
        // The marker comes first. 0 means nothing follows for this field. 1 means the account's
        // own parcel data follows at once, and the reader must consume it in the same place.
        val nestedAccount = account
        if (nestedAccount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nestedAccount.writeToParcel(dest, flags)
        }
        // Booleans travel as ints: 1 for true, 0 for false, and the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isExactAmount) 1 else 0)
        val nestedAmount = amount
        if (nestedAmount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(nestedAmount)
        }
        dest.writeString(saveUpMethod)
        dest.writeInt(if (hasCashback) 1 else 0)
        dest.writeInt(if (hasFixedAmount) 1 else 0)
        dest.writeInt(if (hasRounding) 1 else 0)
        dest.writeInt(if (hasAutomaticTransaction) 1 else 0)
        dest.writeInt(if (isCashbackExists) 1 else 0)
        val nestedCashbackExistsModel = cashbackExistsModel
        if (nestedCashbackExistsModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nestedCashbackExistsModel.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isFixedAmountAllAccounts) 1 else 0)
        dest.writeInt(if (isRoundingAllAccounts) 1 else 0)
        dest.writeInt(if (isTransactionAllAccounts) 1 else 0)
        // Each list's size is written before its elements so the reader knows how many to read.
        // For example, two accounts write 2 and then two account records, and an empty list writes
        // only 0.
        dest.writeInt(fixedAmountMethodAccounts.size)
        fixedAmountMethodAccounts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(roundingMethodAccounts.size)
        roundingMethodAccounts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(transactionMethodAccounts.size)
        transactionMethodAccounts.forEach { it.writeToParcel(dest, flags) }
        dest.writeDouble(fixedAmount)
        dest.writeInt(roundingRate)
        dest.writeDouble(transactionAmount)
        dest.writeInt(transactionDay)
        dest.writeLong(startDate)
    }

    companion object CREATOR : Parcelable.Creator<PiggyBankModel> {
        override fun createFromParcel(parcel: Parcel): PiggyBankModel {
            // The !! throws if the parcel holds a null string here. The writer only writes these
            // non-null String fields, so a matching write always supplies a value.
            val imageId = parcel.readString()!!
            val name = parcel.readString()!!
            val needsNewDeposit = parcel.readInt() != 0
            // Reads the marker first, then lets AccountModel.CREATOR consume exactly the bytes
            // that AccountModel.writeToParcel wrote.
            val account = if (parcel.readInt() == 0) null else AccountModel.CREATOR.createFromParcel(parcel)
            val isExactAmount = parcel.readInt() != 0
            val amount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val saveUpMethod = parcel.readString()!!
            val hasCashback = parcel.readInt() != 0
            val hasFixedAmount = parcel.readInt() != 0
            val hasRounding = parcel.readInt() != 0
            val hasAutomaticTransaction = parcel.readInt() != 0
            val isCashbackExists = parcel.readInt() != 0
            val cashbackExistsModel = if (parcel.readInt() == 0) null else CashbackExistsModel.CREATOR.createFromParcel(parcel)
            val isFixedAmountAllAccounts = parcel.readInt() != 0
            val isRoundingAllAccounts = parcel.readInt() != 0
            val isTransactionAllAccounts = parcel.readInt() != 0
            val fixedAmountMethodAccountsSize = parcel.readInt()
            // MutableList calls the lambda once per index in ascending order, so the elements come
            // back in the order they were written. For example, a size of 3 reads three account
            // records in sequence.
            val fixedAmountMethodAccounts =  MutableList(fixedAmountMethodAccountsSize) { PiggyBankAccountModel.CREATOR.createFromParcel(parcel) }
            val roundingMethodAccountsSize = parcel.readInt()
            val roundingMethodAccounts =  MutableList(roundingMethodAccountsSize) { PiggyBankAccountModel.CREATOR.createFromParcel(parcel) }
            val transactionMethodAccountsSize = parcel.readInt()
            val transactionMethodAccounts =  MutableList(transactionMethodAccountsSize) { PiggyBankAccountModel.CREATOR.createFromParcel(parcel) }
            // These primitive reads must keep the writer's type and order (double, int, double,
            // int, long), since a Parcel holds no field names.
            val fixedAmount = parcel.readDouble()
            val roundingRate = parcel.readInt()
            val transactionAmount = parcel.readDouble()
            val transactionDay = parcel.readInt()
            val startDate = parcel.readLong()

            // The arguments follow the constructor's declaration order, not the parcel order. The
            // two orders happen to match here.
            return PiggyBankModel(
                imageId,
                name,
                needsNewDeposit,
                account,
                isExactAmount,
                amount,
                saveUpMethod,
                hasCashback,
                hasFixedAmount,
                hasRounding,
                hasAutomaticTransaction,
                isCashbackExists,
                cashbackExistsModel,
                isFixedAmountAllAccounts,
                isRoundingAllAccounts,
                isTransactionAllAccounts,
                fixedAmountMethodAccounts,
                roundingMethodAccounts,
                transactionMethodAccounts,
                fixedAmount,
                roundingRate,
                transactionAmount,
                transactionDay,
                startDate
            )
        }

        override fun newArray(size: Int): Array<PiggyBankModel?> {
            // Returns an array of the requested length filled with nulls, as the Creator contract
            // requires for typed arrays.
            return arrayOfNulls(size)
        }
    }
}
