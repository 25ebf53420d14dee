/*
 * Holds one loan liability: its amount, its currency, loan type and institution ids, and whether
 * it is being refinanced. writeToParcel writes the double and then four ints, and CREATOR reads
 * them back by position in that same order.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

/**
 * The properties are var, so copies taken from a Parcel can be edited after they are rebuilt.
 */
data class MBLoanLiabilityDTO(
    var amount: Double,
    var currencyId: Int,
    var loanTypeId: Int,
    var financialInstituteId: Int,
    var refinancing: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeInt(currencyId)
        dest.writeInt(loanTypeId)
        dest.writeInt(financialInstituteId)
        // The boolean is stored as an int, so true is written as 1 and read back as 1 != 0, which
        // gives true.
        dest.writeInt(if (refinancing) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MBLoanLiabilityDTO> =
            object : Parcelable.Creator<MBLoanLiabilityDTO> {
                override fun createFromParcel(source: Parcel): MBLoanLiabilityDTO {
                    // The three id ints are matched only by position, so reordering either the
                    // writes or the reads would silently swap currencyId, loanTypeId and
                    // financialInstituteId.
                    return MBLoanLiabilityDTO(
                        source.readDouble(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MBLoanLiabilityDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
