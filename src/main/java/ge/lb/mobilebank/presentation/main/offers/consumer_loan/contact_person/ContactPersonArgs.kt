/*
 * Reads back the LoanRequestModel that ContactPersonActivity.start stores in the launching intent;
 * both calls throw if the extras or the model are missing.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.contact_person

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

/**
 * Extracts navigation arguments from [ContactPersonActivity].
 */
class ContactPersonArgs {
    fun getExtras(activity: ContactPersonActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getLoanRequest(bundle: Bundle): LoanRequestModel {
        return bundle.getParcelable("consumer_loan_request_model")!!
    }
}
