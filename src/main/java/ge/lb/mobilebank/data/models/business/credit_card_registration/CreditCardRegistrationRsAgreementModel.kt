/*
 * Registration agreement record that can travel in an Android Parcel, including a nested list of
 * cards to refinance. Both methods follow one fixed field order. Each list element is written and
 * read in place by CreditCardToRefinanceModel's own parcel methods. The list length goes first so
 * the reader knows how many elements follow, and the nullable step uses a 0 or 1 presence marker.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

data class CreditCardRegistrationRsAgreementModel(
	val id: String,
	val limit: Int,
	val minimumLimit: Int,
	val creditCardsToRefinance: List<CreditCardToRefinanceModel>,
	val otpRequire: Boolean,
	val productId: Int,
	val phoneNumber: String?,
	val step: Int?,
):Parcelable{

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeInt(limit)
		dest.writeInt(minimumLimit)
		// Two cards are written as 2, followed by each card's fields in turn.
		dest.writeInt(creditCardsToRefinance.size)
		for (creditCardToRefinance in creditCardsToRefinance){
			creditCardToRefinance.writeToParcel(dest, flags)
		}
		dest.writeInt(if (otpRequire) 1 else 0)
		dest.writeInt(productId)
		dest.writeString(phoneNumber)
		if (step == null)
			dest.writeInt(0)
		else {
			dest.writeInt(1)
			dest.writeInt(step)
		}
	}

	companion object CREATOR : Parcelable.Creator<CreditCardRegistrationRsAgreementModel> {
		override fun createFromParcel(parcel: Parcel): CreditCardRegistrationRsAgreementModel {
			val id = parcel.readString()
			val limit = parcel.readInt()
			val minimumLimit = parcel.readInt()
			val creditCardToRefinanceSize = parcel.readInt()
			val creditCardsToRefinance = ArrayList<CreditCardToRefinanceModel>(creditCardToRefinanceSize)
			for (i in 0 until creditCardToRefinanceSize){
				creditCardsToRefinance.add(CreditCardToRefinanceModel.createFromParcel(parcel))
			}
			val otpRequire = parcel.readInt() != 0
			val productId = parcel.readInt()
			val phoneNumber = parcel.readString()
			// A step of 4 is written as 1, 4 and read back as 4, while null is written as a single
			// 0.
			val step: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
			// id is non-nullable, so a null string read from the parcel throws here.
			return CreditCardRegistrationRsAgreementModel(id!!, limit, minimumLimit, creditCardsToRefinance, otpRequire, productId, phoneNumber, step)
		}

		override fun newArray(size: Int): Array<CreditCardRegistrationRsAgreementModel?> {
			return arrayOfNulls(size)
		}

	}
}
