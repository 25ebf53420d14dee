/*
 * Reads the launch extras of PreApprovedLoanActivity under the keys its start method writes: the
 * from-main flag, the offer list and the optional primary account. getExtrasBundle supplies the
 * bundle that the other readers take.
 */
package ge.lb.mobilebank.presentation.main.offers.pre_approved_loan

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel

class ExtrasReader() {

    fun getExtrasBundle(activity: PreApprovedLoanActivity): Bundle {
        // Throws if the intent carries no extras.
        return activity.intent.extras!!
    }

    fun isFromMain(bundle: Bundle): Boolean {
        return bundle.getBoolean("loan_primary_is_from_main_extra")
    }

    fun getLoanOffers(bundle: Bundle): ArrayList<LoanOffersModel> {
        return bundle.getParcelableArrayList<LoanOffersModel>("loan_offers_extra")!!
    }

    fun getPrimaryAccount(bundle: Bundle): AccountModel? {
        return bundle.getParcelable<AccountModel>("loan_primary_account_extra")
    }

}
