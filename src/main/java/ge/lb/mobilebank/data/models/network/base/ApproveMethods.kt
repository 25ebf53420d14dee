/*
 * Lists the approval methods as a Parcelable enum that writes each constant to a Parcel as its
 * name and reads it back by name lookup.
 */
package ge.lb.mobilebank.data.models.network.base

import android.os.Parcel
import android.os.Parcelable

enum class ApproveMethods : Parcelable {
    secret_word, //საიდუმლო სიტყვა
    push, //push
    password, //პაროლი
    pincode,  //Pin-Code
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ApproveMethods> {
        /**
         * Throws if the stored string is null or matches no constant, so the parcel must come from
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<ApproveMethods?> = arrayOfNulls(size)
    }
}
