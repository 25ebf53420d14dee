/*
 * Reads the contact-person screen's extras under the four "_insurance" keys that
 * PreApprovedLoanContactPersonActivity.launch writes, so a key change on either side must be
 * matched on the other. Strings default to empty, while the extras Bundle and the registration
 * request throw if absent.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.contact_person

import android.os.Bundle

import ge.lb.mobilebank.data.models.network.loan.LoanOfferRegisterRequest

class ContactPersonBundleReader {

    fun getIntentExtras(activity: PreApprovedLoanContactPersonActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getAccountIban(bundle: Bundle): String {
        return bundle.getString("account_iban_extra_insurance", "")
    }

    fun getLoanDue(bundle: Bundle): String {
        return bundle.getString("loan_due_extra_insurance", "")
    }

    fun getRegisterLoanInsurance(bundle: Bundle): LoanOfferRegisterRequest {
        return bundle.getParcelable("register_loan_extra_insurance")!!
    }

    fun getPaymentDay(bundle: Bundle): String {
        return bundle.getString("payment_day_extra_extra_insurance", "")
    }

}
