/*
 * Pulls the loan request out of the confirm fragment's arguments in two steps: first fetch the
 * Bundle, then read the parcel stored under "mb_loan_request_model".
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

/**
 * Reads the fragment arguments of [MicroBusinessLoanConfirmFragment].
 */
internal class ConfirmArgsReader {
    fun getFragmentArguments(fragment: MicroBusinessLoanConfirmFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getLoanRequestModel(bundle: Bundle): MBLoanRequestModel {
        // A missing key makes the !! throw.
        return bundle.getParcelable<MBLoanRequestModel>("mb_loan_request_model")!!
    }
}
