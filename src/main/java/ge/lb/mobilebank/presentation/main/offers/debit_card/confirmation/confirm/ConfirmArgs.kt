/*
 * Static helpers take the activity's intent extras as a bundle and pull each parcelable out of it
 * by the keys that the activity's start method writes.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData

// Reads the launch extras of ConfirmDebitCardRegistrationActivity
interface ConfirmArgs {

    companion object {

        fun getBundle(activity: ConfirmDebitCardRegistrationActivity): Bundle? = activity.intent.extras

        /**
         * A null bundle or an absent entry yields a default DebitCardData.
         */
        fun getCardData(bundle: Bundle?): DebitCardData = bundle?.getParcelable("CARD_DATA") ?: DebitCardData()

        /**
         * There is no fallback here, so a null bundle or a missing entry throws.
         */
        fun getRegistrationResponse(bundle: Bundle?): DebitCardRegistrationResponse = bundle?.getParcelable("REGISTRATION_RESPONSE")!!
    }
}
