/*
 * Reads the loan request passed to the confirmation screen through its launch intent.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm

import android.os.Bundle
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

class ConfirmLoanExtras {

    fun getActivityExtras(activity: ConfirmLoanActivity): Bundle = activity.run {
        intent.extras!!
    }

    /**
     * Throws if the extras lack this key, as getActivityExtras does when the intent carries no
     * extras.
     */
    fun getLoanRequest(bundle: Bundle): LoanRequestModel = bundle.run {
        getParcelable<LoanRequestModel>("consumer_loan_request_model")!!
    }
}
