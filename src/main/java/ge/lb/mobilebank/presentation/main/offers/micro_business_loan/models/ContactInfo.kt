/*
 * Wraps a contact name and phone as a list item that can also be passed through a Parcel.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.models

import android.os.Parcel
import android.os.Parcelable
import app.feature.base.BaseViewHolder

class ContactInfo(
    private val name: String,
    private val phoneNumber: String
) : BaseViewHolder<Any>(), Parcelable {


    /**
     * Reads the strings in the order writeToParcel wrote them; reordering either side swaps name
     * and phone.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds it as the static factory.
     */
    companion object CREATOR : Parcelable.Creator<ContactInfo> {
        override fun createFromParcel(parcel: Parcel): ContactInfo {
            return ContactInfo(parcel)
        }

        override fun newArray(size: Int): Array<ContactInfo?> {
            return arrayOfNulls(size)
        }
    }
}
