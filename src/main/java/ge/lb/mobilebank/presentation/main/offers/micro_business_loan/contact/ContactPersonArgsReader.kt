/*
 * Reads the loan request back from the contact-person fragment's Bundle, using the same key that
 * ContactPersonFragment.newInstance writes.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.contact

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

/**
 * Reads the fragment arguments of [ContactPersonFragment].
 */
internal class ContactPersonArgsReader {
    fun getFragmentArguments(fragment: ContactPersonFragment): Bundle =
        fragment.requireArguments()

    /**
     * Throws if that key holds nothing.
     */
    fun getLoanRequestModel(bundle: Bundle): MBLoanRequestModel =
        bundle.getParcelable<MBLoanRequestModel>("mb_loan_request_model")!!
}
