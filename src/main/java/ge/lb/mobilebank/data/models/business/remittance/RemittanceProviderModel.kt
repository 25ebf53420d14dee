/*
 * Makes a remittance provider record Parcelable by hand, with reads mirroring writes in one fixed
 * order. The nullable commission is preceded by a 0/1 marker Int, and the Boolean travels as an
 * Int because it is written as 1 or 0.
 */
package ge.lb.mobilebank.data.models.business.remittance

import android.os.Parcel
import android.os.Parcelable

data class RemittanceProviderModel(
    val providerId: Int,
    val name: String,
    val imageUrl: String,
    val commission: Double?,
    val currencies: java.util.ArrayList<String>?,
    val isLibertyExpress: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providerId)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        // A marker of 1 followed by the Double means the value is present, and a lone 0 means
        // null; for example, 2.5 is written as 1, 2.5 and null as 0.
        commission?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // writeStringList accepts a null list, and createStringArrayList reads it back as null.
        parcel.writeStringList(currencies)
        parcel.writeInt(if (isLibertyExpress) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemittanceProviderModel> {
        override fun createFromParcel(parcel: Parcel): RemittanceProviderModel {
            // The reader reads the commission marker before deciding whether a Double follows, and
            // it turns any nonzero isLibertyExpress Int into true.
            return RemittanceProviderModel(
                providerId = parcel.readInt(),
                name = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                commission = with(parcel) { if (readInt() == 0) null else readDouble() },
                currencies = parcel.createStringArrayList(),
                isLibertyExpress = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RemittanceProviderModel?> {
            return arrayOfNulls(size)
        }
    }
}
