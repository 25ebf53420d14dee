/*
 * Account service entry that Android can pass between components as a Parcelable. In the parcel,
 * the code comes first, then the participant count, each participant, and finally the currency
 * list.
 */
package ge.lb.mobilebank.data.models.business.account

import android.os.Parcel
import android.os.Parcelable

data class AccountServiceModel(
	val code: String,
	val participant: List<AccountServiceParticipantModel>,
	val allowedCurrencies: List<String>
): Parcelable {
	constructor(parcel: Parcel) : this(
		code = parcel.readString()!!,
		participant = mutableListOf<AccountServiceParticipantModel>().apply {
			// The count written first sets how many participants are read, so two participants
			// appear as the int 2 followed by two subType strings.
			repeat(parcel.readInt()) {
				add(AccountServiceParticipantModel.CREATOR.createFromParcel(parcel))
			}
		},
		allowedCurrencies = parcel.createStringArrayList()!!,
	)

	/**
	 * Must write the fields in exactly the order the Parcel constructor reads them.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(code)
		parcel.writeInt(participant.size)
		participant.forEach {
			it.writeToParcel(parcel, flags)
		}
		parcel.writeStringList(allowedCurrencies)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<AccountServiceModel> {
		override fun createFromParcel(parcel: Parcel): AccountServiceModel {
			return AccountServiceModel(parcel)
		}

		override fun newArray(size: Int): Array<AccountServiceModel?> {
			return arrayOfNulls(size)
		}
	}
}
