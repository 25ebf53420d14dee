/*
 * Holds one loan offer's amounts, rates, dates, product and client data as an immutable value and
 * lets Android pass it between components through a Parcel. writeToParcel flattens the properties
 * in declaration order, and CREATOR rebuilds an instance by reading them back in that same order.
 * The two sequences must therefore always change together.
 */
package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class LoanOffersModel(
    val acceptableProducts: String,
    val apr: Double,
    val birthDate: String,
    val chanell: String,
    val clientSegment: String,
    val createDate: String,
    val disbursementFee: Double,
    val hedgedClient: Int,
    val hr: String,
    val id: String,
    val identityNumber: String,
    val income: Double,
    val maxAmount: Double,
    val minAmount: Double,
    val minDisbursementFeeAmount: Double,
    val month: Int,
    val offerFromDate: String,
    val offerToDate: String,
    val pCode: String,
    val productId: Long,
    val riskGrade: String,
    val status: Int,
    val type: String,
    val usedPTICa: Double,
    val usedPTINormal: Double,
    val usedPTIREAL: Double,
) : Parcelable {

    /**
     * Returns 0 because no property holds a file descriptor that the Parcel would need to flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel stores values without names, so position alone identifies each field. Adding,
     * removing or reordering a property means editing this list and createFromParcel the same way;
     * otherwise reads shift onto the wrong values and types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(acceptableProducts)
            writeDouble(apr)
            writeString(birthDate)
            writeString(chanell)
            writeString(clientSegment)
            writeString(createDate)
            writeDouble(disbursementFee)
            writeInt(hedgedClient)
            writeString(hr)
            writeString(id)
            writeString(identityNumber)
            writeDouble(income)
            writeDouble(maxAmount)
            writeDouble(minAmount)
            writeDouble(minDisbursementFeeAmount)
            writeInt(month)
            writeString(offerFromDate)
            writeString(offerToDate)
            writeString(pCode)
            // productId is the only Long, so the reader must call readLong at this same position;
            // readInt would misalign every later field.
            writeLong(productId)
            writeString(riskGrade)
            writeInt(status)
            writeString(type)
            writeDouble(usedPTICa)
            writeDouble(usedPTINormal)
            writeDouble(usedPTIREAL)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanOffersModel> = object : Parcelable.Creator<LoanOffersModel> {
            // Each read feeds the constructor argument at the matching position. The !! on strings
            // holds because writeToParcel writes only non-null Strings, so a null here means the
            // writer and reader disagree.
            override fun createFromParcel(source: Parcel): LoanOffersModel = LoanOffersModel(
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readDouble(),
                source.readDouble(),
                source.readDouble()
            )
            // Returns an array of the requested size with every slot null, for the caller to fill.
            override fun newArray(size: Int): Array<LoanOffersModel?> = arrayOfNulls(size)
        }
    }
}
