/*
 * Reads back the loan request model that LiabilitiesFragment.newInstance stores under
 * "mb_loan_request_model"; the !! throws if that argument is absent.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.summary

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

class LiabilitiesArguments {
    fun getArgumentsBundle(fragment: LiabilitiesFragment): Bundle = fragment.requireArguments()

    fun getLoanRequestModel(bundle: Bundle): MBLoanRequestModel =
        bundle.getParcelable<MBLoanRequestModel>("mb_loan_request_model")!!
}
