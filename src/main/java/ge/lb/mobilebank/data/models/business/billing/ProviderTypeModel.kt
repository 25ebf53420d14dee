/*
 * A Parcelable pair of a numeric id and an optional name. writeToParcel writes id then name, and
 * createFromParcel reads them back in that order, so a null name stays null.
 */
package ge.lb.mobilebank.data.models.business.billing

import android.os.Parcel
import android.os.Parcelable

data class ProviderTypeModel(
    val id: Int,
    val name: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ProviderTypeModel> {
        override fun createFromParcel(parcel: Parcel): ProviderTypeModel =
            ProviderTypeModel(parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<ProviderTypeModel?> = arrayOfNulls(size)
    }
}
