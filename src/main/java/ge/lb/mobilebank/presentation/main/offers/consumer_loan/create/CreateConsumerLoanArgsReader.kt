/*
 * Reads back the three optional extras that CreateConsumerLoanActivity.start puts into the launch
 * intent, using the same keys. Each getter returns null when the bundle itself is null.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

class CreateConsumerLoanArgsReader {

    fun getArgsBundle(activity: CreateConsumerLoanActivity): Bundle? {
        return activity.intent.extras
    }

    fun getConfigModel(args: Bundle?): LoanRequestConfigModel? {
        return args?.getParcelable("consumer_loan_config_model")
    }

    /**
     * Bundle.getLong returns 0 for an absent key, so with a non-null bundle a missing operation id
     * comes back as 0 rather than null.
     */
    fun getOperationId(args: Bundle?): Long? {
        return args?.getLong("consumer_loan_operation_id")
    }

    fun getRequestModel(args: Bundle?): LoanRequestModel? {
        return args?.getParcelable("consumer_loan_request_model")
    }
}
