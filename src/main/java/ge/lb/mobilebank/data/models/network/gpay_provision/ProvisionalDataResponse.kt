/*
 * Parcelable holder of one key: writeToParcel writes it as a string and CREATOR reads that string
 * back, so both sides must keep the same order.
 */
package ge.lb.mobilebank.data.models.network.gpay_provision

import android.os.Parcel
import android.os.Parcelable

data class ProvisionalDataResponse(
    val key: String,
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<ProvisionalDataResponse> {
        override fun createFromParcel(source: Parcel?): ProvisionalDataResponse {
            // A null parcel or a null string read from it throws here through !!.
            return ProvisionalDataResponse(source!!.readString()!!)
        }

        override fun newArray(size: Int): Array<ProvisionalDataResponse?> {
            return Array(size) {null}
        }

    }
}
