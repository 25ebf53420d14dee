/*
 * Reads the LoanRequestConfigModel that CheckRSActivity.start put into the intent, in two steps:
 * readExtras first, then readConfigModel on the returned Bundle.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent

import android.os.Bundle
import android.os.Parcelable
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel

class ConfigExtractor {
    /**
     * Reads the intent extras.
     * @throws NullPointerException If no extras are provided.
     */
    fun readExtras(activity: CheckRSActivity): Bundle {
        return activity.getIntent().getExtras()!!
    }

    fun readConfigModel(bundle: Bundle): LoanRequestConfigModel {
        // A missing or null entry throws NullPointerException, and an entry of another Parcelable
        // type fails the cast.
        return bundle.getParcelable<Parcelable>("consumer_loan_config_model") as LoanRequestConfigModel?
            ?: throw NullPointerException()
    }
}
