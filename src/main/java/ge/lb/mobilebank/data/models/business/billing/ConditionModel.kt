/*
 * Holds two ids, a name and value string pair, a group index and a validation id, and round-trips
 * them through an Android Parcel in the order int, int, string, string, int, int. Same-typed
 * fields are told apart only by position, so reordering writes without matching reads would swap
 * values silently.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class ConditionModel(
    val providerId: Int,
    val parameterId: Int,
    val name: String,
    val value: String,
    val groupIndex: Int,
    val providerValidationId: Int,
): Parcelable {
    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providerId)
        parcel.writeInt(parameterId)
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(groupIndex)
        parcel.writeInt(providerValidationId)
    }

    companion object CREATOR : Parcelable.Creator<ConditionModel> {
        /**
         * DependencyModel calls this directly to read each nested condition, so the Parcel holds
         * no type header before it.
         */
        override fun createFromParcel(parcel: Parcel): ConditionModel = ConditionModel(parcel)
        override fun newArray(size: Int): Array<ConditionModel?> = arrayOfNulls(size)
    }
}
