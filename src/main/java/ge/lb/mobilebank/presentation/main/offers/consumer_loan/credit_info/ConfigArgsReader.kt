/*
 * Reads the config model from the activity's extras under CONSUMER_LOAN_CONFIG_MODEL; both getters
 * throw NullPointerException when extras or the model are missing.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

const val CONSUMER_LOAN_CONFIG_MODEL = "consumer_loan_config_model"

class ConfigArgsReader {
    fun getActivityExtras(activity: CheckCreditInfoActivity): Bundle = activity.intent.extras!!

    fun getConfigModel(bundle: Bundle): LoanRequestConfigModel =
            bundle.getParcelable(CONSUMER_LOAN_CONFIG_MODEL)!!
}
