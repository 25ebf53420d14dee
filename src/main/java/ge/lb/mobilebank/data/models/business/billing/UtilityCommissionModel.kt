/*
 * Carries a payment amount, its commission and a template id, and lets Android pass them between
 * components by writing them into a Parcel and reading them back through CREATOR.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class UtilityCommissionModel(
        val amount: Double,
        val commission: Double,
        val templateId: Int
) : Parcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<UtilityCommissionModel> = object : Parcelable.Creator<UtilityCommissionModel> {

            override fun createFromParcel(source: Parcel): UtilityCommissionModel {
                // Reads the fields in the same order writeToParcel writes them: two doubles, then
                // an int. Changing only one side's order would swap amount and commission or
                // misread templateId.
                return UtilityCommissionModel(source.readDouble(), source.readDouble(), source.readInt())
            }

            override fun newArray(size: Int): Array<UtilityCommissionModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeDouble(commission)
        dest.writeInt(templateId)
    }
}
