/*
 * Reads the loan request model from the fragment's arguments, using the key that newInstance
 * writes; the non-null assertion throws if that entry is missing.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.submission

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

class SelectRevenueArguments {
    fun extractBundle(fragment: SelectRevenueFragment): Bundle {
        return fragment.requireArguments()
    }

    fun extractRequestModel(bundle: Bundle): MBLoanRequestModel {
        return bundle.getParcelable("mb_loan_request_model")!!
    }

}
