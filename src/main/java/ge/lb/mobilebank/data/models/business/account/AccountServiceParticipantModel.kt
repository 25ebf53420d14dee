/*
 * Parcelable holder for one participant subType, and it is also written inline inside
 * AccountServiceModel parcels.
 */
package ge.lb.mobilebank.data.models.business.account

import android.os.Parcel
import android.os.Parcelable

data class AccountServiceParticipantModel(
	val subType: String
): Parcelable {
	/**
	 * Reads from the parcel's current position, so when it is nested this relies on the parent
	 * reading in order, and !! throws if a null is found.
	 */
	constructor(parcel: Parcel) : this(parcel.readString()!!)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(subType)
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<AccountServiceParticipantModel> {
		override fun createFromParcel(parcel: Parcel): AccountServiceParticipantModel {
			return AccountServiceParticipantModel(parcel)
		}

		override fun newArray(size: Int): Array<AccountServiceParticipantModel?> {
			return arrayOfNulls(size)
		}
	}
}
