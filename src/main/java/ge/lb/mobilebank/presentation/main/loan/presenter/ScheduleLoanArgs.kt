/*
 * Reads back the loan that LoanScheduleFragment.newInstance stored in the fragment arguments.
 */
package ge.lb.mobilebank.presentation.main.loan.presenter

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanModel

class ScheduleLoanArgs {

    fun argumentsOf(fragment: LoanScheduleFragment) = fragment.requireArguments()

    /**
     * The !! throws if the bundle has no loan under "LOAN_ID".
     */
    fun loanFrom(bundle: Bundle) = bundle.getParcelable<LoanModel>("LOAN_ID")!!

}
