/*
 * Moves an input field through a Parcel by hand. writeToParcel writes the six fields in
 * constructor order, and CREATOR reads them back in that same order.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

/**
 * One input field of a provider: inputType "TEXT" is typed in, "CBOX" picks one of the options.
 */
data class ParameterModel(
    val parameterId: Int,
    val name: String,
    val text: String?,
    val hint: String?,
    val inputType: String?,
    val options: List<ParameterValueModel>
) : Parcelable {

    /**
     * Nullable strings are written as they are and read back as null; options is written through
     * each ParameterValueModel's own writeToParcel, one item after another.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parameterId)
        parcel.writeString(name)
        parcel.writeString(text)
        parcel.writeString(hint)
        parcel.writeString(inputType)
        parcel.writeTypedList(options)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParameterModel> {
        override fun createFromParcel(parcel: Parcel): ParameterModel {
            // name and options are asserted non-null with !!, so the read throws if either comes
            // back null; an empty options list is read back as an empty list.
            return ParameterModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createTypedArrayList(ParameterValueModel.CREATOR)!!
            )
        }

        override fun newArray(size: Int): Array<ParameterModel?> {
            return arrayOfNulls(size)
        }
    }
}
