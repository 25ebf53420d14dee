/*
 * Reads the confirmation screen's intent extras. getActivityExtras fetches the bundle and throws
 * if the intent carries none; the other getters take that bundle and pull out a direct debit
 * request, a standing order request or a code. An absent request reads as null and an absent code
 * as an empty string.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel

class ConfirmAutomaticPaymentExtras{

    fun getActivityExtras(activity: ConfirmAutomaticPaymentActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getDirectDebitRequest(bundle: Bundle): CreateDirectDebitReqModel? {
        return bundle.getParcelable("create_direct_debit")
    }

    fun getStandingOrderRequest(bundle: Bundle): CreateStandingOrderReqModel? {
        return bundle.getParcelable("create_standing_order")
    }

    fun getCode(bundle: Bundle): String {
        return bundle.getString("code", "")
    }
}
