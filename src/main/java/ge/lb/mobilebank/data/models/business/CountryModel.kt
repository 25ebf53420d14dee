/*
 * Describes a country with an id, a code and local and English names, parceled as an int followed
 * by three strings.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

import java.util.Locale

data class CountryModel(
    val id: Int,
    val countryCode: String,
    val nameLocal: String,
    val nameEng: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Returns the English name only when the default locale's language is English, and the local
     * name for every other language.
     */
    fun name() = if (Locale.getDefault().language == Locale.ENGLISH.language) nameEng else nameLocal

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(countryCode)
        parcel.writeString(nameLocal)
        parcel.writeString(nameEng)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always gives the English name, whatever name() would return for the current locale.
     */
    override fun toString() = nameEng

    companion object CREATOR : Parcelable.Creator<CountryModel> {
        override fun createFromParcel(parcel: Parcel): CountryModel {
            return CountryModel(parcel)
        }

        override fun newArray(size: Int): Array<CountryModel?> {
            return arrayOfNulls(size)
        }
    }
}
