/*
 * Reads back the loan that LoanOverdueFragment.newInstance stored in the fragment arguments.
 */
package ge.lb.mobilebank.presentation.main.loan.bundle

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanModel

class OverdueLoanArgs {

    fun argumentsOf(fragment: LoanOverdueFragment) = fragment.requireArguments()

    /**
     * The !! throws if the bundle has no loan under "LOAN_ID".
     */
    fun loanFrom(bundle: Bundle) = bundle.getParcelable<LoanModel>("LOAN_ID")!!
}
