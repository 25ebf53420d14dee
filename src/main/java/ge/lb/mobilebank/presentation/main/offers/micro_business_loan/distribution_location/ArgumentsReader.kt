/*
 * Reads a fragment's required arguments and the loan request stored under the key that
 * DistributionPlaceFragment.newInstance writes, throwing if either is missing.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.distribution_location

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel

class ArgumentsReader {

    fun getArguments(fragment: DistributionPlaceFragment): Bundle {
        return fragment.requireArguments()
    }

    fun getRequestModel(bundle: Bundle): MBLoanRequestModel {
        return bundle.getParcelable("mb_loan_request_model")!!
    }
}
