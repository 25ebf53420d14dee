/*
 * Carries the result of a piggy bank registration, a request id and the ids of registered
 * services, across an Android Parcel. It writes the string, then a count, then one int per id, and
 * reads them back in that order.
 */
package ge.lb.mobilebank.data.models.business.deposit

import android.os.Parcel
import android.os.Parcelable

data class RegisterPiggyBankResponseModel(
        val accumulationServiceRequestId : String,
        val registeredServices : List<Int>
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(accumulationServiceRequestId)
        // The count lets the reader size the list. For example, [5, 7] is written as 2, 5, 7.
        writeInt(registeredServices.size)
        for (service in registeredServices) {
            writeInt(service)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterPiggyBankResponseModel> = object : Parcelable.Creator<RegisterPiggyBankResponseModel> {
            override fun createFromParcel(source: Parcel): RegisterPiggyBankResponseModel {
                // The id is non-nullable, so a null read here throws rather than producing a null
                // id.
                val requestId = source.readString()!!
                val size = source.readInt()
                val services = ArrayList<Int>(size).apply {
                    repeat(size) {
                        add(source.readInt())
                    }
                }
                return RegisterPiggyBankResponseModel(requestId, services)
            }
            override fun newArray(size: Int): Array<RegisterPiggyBankResponseModel?> = arrayOfNulls(size)
        }
    }
}
