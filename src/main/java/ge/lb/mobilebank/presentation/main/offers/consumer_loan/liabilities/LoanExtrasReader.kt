/*
 * Reads the loan request passed to LoanLiabilitiesActivity from its intent extras, under the same
 * key that its start method writes.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.liabilities

import android.os.Bundle
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.loan.LoanRequestModel

class LoanExtrasReader {
    fun getExtras(activity: LoanLiabilitiesActivity): Bundle {
        return activity.intent.extras!!
    }

    fun getLoanRequestModel(bundle: Bundle): LoanRequestModel {
        // Both reads assert non-null and cast, so they throw if the extra is absent or of another
        // type.
        return bundle.getParcelable<Parcelable>("consumer_loan_request_model")!! as LoanRequestModel
    }
}
