/*
 * Fetches a fragment's arguments and the loan config parcel stored under newInstance's key; a
 * missing config throws NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

class MBLoanArgs {
    fun requireArgs(fragment: MBLoanCheckFragment): Bundle = fragment.requireArguments()

    fun loadConfigModel(bundle: Bundle): LoanRequestConfigModel =
        bundle.getParcelable<LoanRequestConfigModel>("mb_loan_config_model")!!
}
