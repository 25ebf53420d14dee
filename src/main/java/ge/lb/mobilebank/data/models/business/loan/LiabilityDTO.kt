package ge.lb.mobilebank.data.models.business.loan

import android.os.Parcel
import android.os.Parcelable

data class LiabilityDTO(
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
        dest.writeInt(if (refinancing) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiabilityDTO> =
            object : Parcelable.Creator<LiabilityDTO> {
                override fun createFromParcel(source: Parcel): LiabilityDTO {
                    return LiabilityDTO(
                        source.readDouble(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<LiabilityDTO?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
