/*
 * Reads the extras that AutomaticPaymentDetailsActivity.start packs, using the activity's key
 * constants. getActivityExtras supplies the bundle the other getters need and throws if the intent
 * has no extras; an absent model reads as null and an absent code as an empty string.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.details

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.automatic_payments.DirectDebitModel
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel

class AutomaticPaymentDetailsArguments{

    fun getActivityExtras(activity: AutomaticPaymentDetailsActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getStandingOrderModel(bundle: Bundle): StandingOrderModel? {
        return bundle.getParcelable(AutomaticPaymentDetailsActivity.EXTRA_STANDING_ORDER)
    }

    fun getDirectDebitModel(bundle: Bundle): DirectDebitModel? {
        return bundle.getParcelable(AutomaticPaymentDetailsActivity.EXTRA_DIRECT_DEBIT)
    }

    fun getCode(bundle: Bundle): String {
        return bundle.getString(AutomaticPaymentDetailsActivity.EXTRA_CODE, "")
    }
}
