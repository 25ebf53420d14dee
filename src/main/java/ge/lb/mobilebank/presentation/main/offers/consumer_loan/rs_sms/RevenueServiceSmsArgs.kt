/*
 * Reads the loan config model, operation ID and revenue-service phone number from the SMS screen's
 * intent extras, given the Bundle from extractExtras. A missing extra throws at !!, except the
 * operation ID, which reads as 0.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.rs_sms

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

public class RevenueServiceSmsArgs {
    public fun extractExtras(activity: RevenueServiceSMSActivity): Bundle = activity.getIntent().getExtras()!!

    public fun getConfigModel(bundle: Bundle): LoanRequestConfigModel = bundle.getParcelable("consumer_loan_config_model")!!

    public fun getOperationId(bundle: Bundle): Long = bundle.getLong("consumer_loan_operation_id")

    public fun getPhoneNumber(bundle: Bundle): String = bundle.getString("revenue_service_phone_number")!!
}
