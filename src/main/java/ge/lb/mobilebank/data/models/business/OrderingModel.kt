/*
 * Holds per-product lists of identifiers and writes them into an Android Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order: account, loan, deposit, creditCard,
 * investment. A Parcel is read back by position, with no field names. Each Long list is stored as
 * a count followed by its values, and the nullable investment list also gets a leading presence
 * flag.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class OrderingModel(
    var account: List<String>,
    val loan: List<String>,
    val deposit: List<Long>,
    val creditCard: List<String>,
    val investment: List<Long>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(account)
        parcel.writeStringList(loan)

        // deposit-ის (List<Long>) ჩაწერა:
        parcel.writeInt(deposit.size) // ჯერ ვწერ მასივის ზომას
        deposit.forEach { parcel.writeLong(it) } // შემდეგ თითოეულ ნომერს

        parcel.writeStringList(creditCard)

        // investment-ის (List<Long>?) ჩაწერა:
        if (investment == null) {
            parcel.writeInt(0) // თუ null-ია, 0-ს ვწერ
        } else {
            // For investment = [5, 9] the parcel receives 1, 2, 5, 9, while a null list writes
            // only the single 0 above.
            parcel.writeInt(1) // თუ არ არის null, 1-ს ვწერ
            parcel.writeInt(investment.size) // შემდეგ ზომას
            investment.forEach { parcel.writeLong(it) } // და თითოეულ ნომერს
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderingModel> {
        override fun createFromParcel(parcel: Parcel): OrderingModel {
            return OrderingModel(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt().let { size -> // ზომას ვიღებთ
                    ArrayList<Long>(size).apply {
                        for (i in 0 until size) { // ციკლს ვიყენებთ
                            add(parcel.readLong())
                        }
                    }
                },
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt().let { size -> // ზომას ვიღებთ
                        ArrayList<Long>(size).apply {
                            for (i in 0 until size) { // ციკლს ვიყენებთ
                                add(parcel.readLong())
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OrderingModel?> {
            return arrayOfNulls(size)
        }
    }
}
