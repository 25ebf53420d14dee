/*
 * Carries the inputs of a card registration request and lets Android pass them between components
 * inside a Parcel. writeToParcel writes all twelve properties in constructor order, and
 * CREATOR.createFromParcel reads them back by position in that same order, so both must change
 * together whenever a property is added, removed or reordered. Only amount and paymentDay must be
 * given; the rest default to null.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class NewCreditCardRegisterRequest(
    val amount: Int?,
    val paymentDay: Int?,

    val operationId: String? = null,
    var cardCoverId: Int? = null,
    var cardDeliveryBranchId: Int? = null,
    var cardDesignId: Int? = null,
    var ensurerFirstName: String? = null,
    var ensurerLastName: String? = null,
    var cashbackCategoryId: Int? = null,
    var ensurerPhone: String? = null,
    var term: Int? = null,
    @field:Expose
    var validationId: String? = null

) : Parcelable {

    // Nullable ints are written as a presence flag (0 = null, 1 = value follows) and then the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying to a local allows a smart cast to Int; the var properties below could not be
        // smart-cast directly.
        val amount = amount
        // Example: amount 500 with paymentDay null writes 1, 500, 0.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        val paymentDay = paymentDay
        if (paymentDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentDay)
        }
        // Strings get no flag because writeString stores null itself and readString returns it.
        parcel.writeString(operationId)
        val cardCoverId = cardCoverId
        if (cardCoverId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardCoverId)
        }
        val cardDeliveryBranchId = cardDeliveryBranchId
        if (cardDeliveryBranchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardDeliveryBranchId)
        }
        val cardDesignId = cardDesignId
        if (cardDesignId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cardDesignId)
        }
        parcel.writeString(ensurerFirstName)
        parcel.writeString(ensurerLastName)
        val cashbackCategoryId = cashbackCategoryId
        if (cashbackCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cashbackCategoryId)
        }
        parcel.writeString(ensurerPhone)
        val term = term
        if (term == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(term)
        }
        parcel.writeString(validationId)
    }

    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it compiles to the static CREATOR field Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<NewCreditCardRegisterRequest> {
        override fun createFromParcel(parcel: Parcel): NewCreditCardRegisterRequest {
            // Arguments are evaluated left to right, so each conditional reads the flag and then,
            // only if it is nonzero, the value, consuming exactly what writeToParcel wrote.
            return NewCreditCardRegisterRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        /**
         * Gives the framework an array of nulls to fill.
         */
        override fun newArray(size: Int): Array<NewCreditCardRegisterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
