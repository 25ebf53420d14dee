package ge.lb.mobilebank.presentation.main.offers.digital_card.confirm

import android.os.Bundle

class PriteRixConfirmArgs {
    /**
     * Throws if the activity was started without extras, so it must be started through
     * PriteRixConfirmActivity.start.
     */
    fun extractExtras(activity: PriteRixConfirmActivity): Bundle =
        activity.intent.extras!!

    /**
     * Throws if no model was stored under this key.
     */
    fun readModel(bundle: Bundle): PriteRixConfirmViewModel =
        bundle.getParcelable("digital_card_confirm_model")!!
}
