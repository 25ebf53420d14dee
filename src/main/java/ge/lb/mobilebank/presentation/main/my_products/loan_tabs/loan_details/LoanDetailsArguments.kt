/*
 * Returns the fragment's argument bundle and the LoanModel that LoanDetailsFragment.newInstance
 * stored under the LOAN_ID key; a missing bundle or entry throws.
 */
package ge.lb.mobilebank.presentation.main.my_products.loan_tabs.loan_details

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanModel

class LoanDetailsArguments {

    fun fragmentArguments(fragment: LoanDetailsFragment): Bundle {
        return fragment.requireArguments()
    }

    fun loanModel(bundle: Bundle): LoanModel {
        return bundle.getParcelable<LoanModel>("LOAN_ID")!!
    }
}
