/*
 * Reads the direct debit creation request from the activity's intent extras; both steps use !!, so
 * missing extras or a missing "create_direct_debit" entry throw.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.direct_debits.direct_debit_params

import android.os.Bundle
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel

class DirectDebitParamsReader() {
    fun getIntentExtras(activity: DirectDebitParamsActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getCreateDirectDebitRequest(bundle: Bundle) =
        bundle.getParcelable<Parcelable>("create_direct_debit")!! as CreateDirectDebitReqModel
}
