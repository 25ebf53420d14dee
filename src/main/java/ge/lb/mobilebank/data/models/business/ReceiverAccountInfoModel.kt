/*
 * Pairs a receiver IBAN with its bank details, optional receiver info and optional currency, and
 * parcels them in a fixed order. That order is the IBAN, then the bank's own parcel form, then a
 * 0/1 flag followed by the receiver only when present, then the currency string, which may be
 * null.
 */
package ge.lb.mobilebank.data.models.business

import android.os.Parcel
import android.os.Parcelable

data class ReceiverAccountInfoModel(
    val iban: String,
    val bank: BankInfoModel,
    val receiver: ReceiverInfo?,
    var receiverCurrency: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BankInfoModel.CREATOR.createFromParcel(parcel),
        when(parcel.readInt()){
            0 -> null
            else -> ReceiverInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iban)
        bank.writeToParcel(parcel, flags)
        when(receiver){
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                receiver.writeToParcel(parcel, flags)

            }
        }
        parcel.writeString(receiverCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiverAccountInfoModel> {
        override fun createFromParcel(parcel: Parcel): ReceiverAccountInfoModel {
            return ReceiverAccountInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<ReceiverAccountInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
