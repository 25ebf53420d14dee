/*
 * Pairs a branch id with its name for passing through an Android Parcel, plus a mutable selection
 * flag that callers set via setIsChoose and read via isChoose.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class Branche(
    val id: Int,
    val name: String
): Parcelable {

    // Not part of equals/hashCode and not written to the parcel
    private var canChoose: Boolean = false

    fun isChoose(): Boolean = canChoose

    fun setIsChoose(canChoose: Boolean) {
        this.canChoose = canChoose
    }

    /**
     * Rebuilds from id then name, matching writeToParcel's order, so an unparcelled copy always
     * starts with the selection flag false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Branche> {
        override fun createFromParcel(parcel: Parcel): Branche = Branche(parcel)
        override fun newArray(size: Int): Array<Branche?> = arrayOfNulls(size)
    }
}
