/*
 * Reads the launch extras of ConfirmPreApprovedLoanActivity: the Bundle is taken from the
 * activity's intent, then each getter looks up one fixed key in it. String getters return an empty
 * string when their key is absent, while getIntentExtras and both Parcelable getters use !!, so a
 * missing extra throws NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.confirm

import android.os.Bundle

import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterResponse

class ConfirmBundleReader {

    fun getIntentExtras(activity: ConfirmPreApprovedLoanActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getAccountIban(bundle: Bundle): String {
        return bundle.getString("account_iban_extra", "")
    }

    fun getLoanDue(bundle: Bundle): String {
        return bundle.getString("loan_due_extra", "")
    }

    fun getRegisterLoan(bundle: Bundle): LoanOfferRegisterResponse {
        return bundle.getParcelable("register_loan_extra")!!
    }

    fun getRegisterLoanInsurance(bundle: Bundle): LoanOfferRegisterRequest {
        // Uses a different key from getRegisterLoan and returns the request type rather than the
        // response.
        return bundle.getParcelable("register_loan_extra_insurance")!!
    }

    fun getPaymentDay(bundle: Bundle): String {
        return bundle.getString("payment_day_extra_extra", "")
    }

}
