/*
 * Reads the four launch extras of the insurance screen back out of its intent Bundle, using key
 * strings identical to those written by the activity's start method.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.insurance

import android.os.Bundle
import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest

class InsuranceBundleReader {

    /**
     * Requires the activity to have been started with extras; a null extras Bundle makes the !!
     * throw.
     */
    fun getIntentExtras(activity: PreApprovedLoanInsuranceActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getRegisterLoanRequest(bundle: Bundle): LoanOfferRegisterRequest {
        // The loan request is mandatory: if the entry is missing, this throws instead of returning
        // null.
        return bundle.getParcelable(REGISTER_LOAN_EXTRA_INSURANCE)!!
    }

    fun getPaymentDay(bundle: Bundle): String {
        // A missing or null string extra yields the empty default, so the three String getters
        // never return null.
        return bundle.getString(PAYMENT_DAY_EXTRA_INSURANCE, "")
    }

    fun getAccountIban(bundle: Bundle): String {
        return bundle.getString(ACCOUNT_IBAN_EXTRA_INSURANCE, "")
    }

    fun getLoanDue(bundle: Bundle): String {
        return bundle.getString(LOAN_DUE_EXTRA_INSURANCE, "")
    }

    companion object {
        private const val REGISTER_LOAN_EXTRA_INSURANCE = "register_loan_extra_insurance"
        /**
         * Must stay equal to the activity's payment day key, repeated "extra" included, or the
         * payment day always reads as empty.
         */
        private const val PAYMENT_DAY_EXTRA_INSURANCE = "payment_day_extra_extra_insurance"
        private const val ACCOUNT_IBAN_EXTRA_INSURANCE = "account_iban_extra_insurance"
        private const val LOAN_DUE_EXTRA_INSURANCE = "loan_due_extra_insurance"
    }
}
