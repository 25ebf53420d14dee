/*
 * Reads the loan request model that RevenuesActivity.start stores in the intent; both steps assert
 * non-null, so a missing extra throws.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

class RevenuesIntentReader {
    fun getExtras(activity: RevenuesActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getLoanRequestModel(extras: Bundle): LoanRequestModel {
        return extras.getParcelable("consumer_loan_request_model")!!
    }

}
