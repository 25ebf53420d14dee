/*
 * Hand-written Parcelable for a list option. text and value go as strings, while amount and
 * isChangeable go as tagged values, so a null in either is read back as null.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

/**
 * One option of a list parameter: the text shown, the value sent and an optional amount.
 */
data class ParameterValueModel(
    val text: String,
    val value: String,
    val amount: Double?,
    val isChangeable: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
        // writeValue records a type tag before each value, so amount and isChangeable may be null
        // and must be read with readValue in this same order.
        parcel.writeValue(amount)
        parcel.writeValue(isChangeable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParameterValueModel> {
        override fun createFromParcel(parcel: Parcel): ParameterValueModel {
            return ParameterValueModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readValue(Double::class.java.classLoader) as? Double,
                parcel.readValue(Boolean::class.java.classLoader) as? Boolean
            )
        }

        override fun newArray(size: Int): Array<ParameterValueModel?> {
            return arrayOfNulls(size)
        }
    }
}
