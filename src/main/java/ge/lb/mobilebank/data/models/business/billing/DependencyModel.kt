/*
 * Bundles a provider id and a parameter id with one PropertyModel and a list of ConditionModel
 * objects, all written inline into one Parcel. writeToParcel writes the two ints, then calls the
 * property's own writer, then writes a count followed by each condition. The constructor reads
 * these back in the same order through each nested CREATOR. No type marker or length is written
 * around the nested objects, so each nested reader must consume exactly what its writer produced.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class DependencyModel(
    val providerId: Int,
    val parameterId: Int,
    val property: PropertyModel,
    val conditions: List<ConditionModel>
): Parcelable {
    private constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readInt(),
        PropertyModel.CREATOR.createFromParcel(parcel),
        parcel.readInt().let { size ->
            ArrayList<ConditionModel>(size).apply {
                // A count of 0 yields an empty list, and a count of 3 reads three consecutive
                // condition blocks.
                for (i in 0 until size) {
                    add(ConditionModel.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providerId)
        parcel.writeInt(parameterId)
        // This is written before the count because the constructor reads the property right after
        // the two ids.
        property.writeToParcel(parcel, flags)
        parcel.writeInt(conditions.size)
        for (condition in conditions) {
            condition.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<DependencyModel> {
        override fun createFromParcel(parcel: Parcel): DependencyModel = DependencyModel(parcel)

        override fun newArray(size: Int): Array<DependencyModel?> = arrayOfNulls(size)
    }
}
