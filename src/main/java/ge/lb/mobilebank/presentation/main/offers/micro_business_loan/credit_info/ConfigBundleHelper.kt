/*
 * Reads a fragment's arguments and pulls out the loan config model stored under the key that
 * CreditInfoFragment.newInstance writes.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

class ConfigBundleHelper {
    fun getFragmentArguments(fragment: CreditInfoFragment): Bundle = fragment.requireArguments()

    /**
     * Throws if the bundle has no parcelable under that key, for example when the fragment was not
     * created through newInstance.
     */
    fun getConfigModel(bundle: Bundle): LoanRequestConfigModel =
        bundle.getParcelable<LoanRequestConfigModel>("mb_loan_config_model")!!
}
