/*
 * Reads back the loan request and started-from-create flag that SelectRevenueTypeActivity.start
 * puts in the intent; a missing flag reads as false, while a missing request throws.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.select_revenue_type

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

class SelectRevenueTypeArgs {
    fun extractExtras(activity: SelectRevenueTypeActivity): Bundle = activity.intent.extras!!
    fun getStartedFromCreate(bundle: Bundle): Boolean = bundle.getBoolean("is_started_from_create")
    fun getLoanRequest(bundle: Bundle): LoanRequestModel =
        bundle.getParcelable("consumer_loan_request_model")!!
}
