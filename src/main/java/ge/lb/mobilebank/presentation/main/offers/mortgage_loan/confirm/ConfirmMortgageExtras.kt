/*
 * Defines the intent extra key that carries the mortgage request, and reads the extras and the
 * request back from the confirm screen's intent.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel

const val MORTGAGE_REQUEST_MODEL = "mortgage_request_model"

class ConfirmMortgageExtras {

    fun extractBundle(activity: ConfirmMortgageLoanActivity): Bundle {
        return activity.intent.extras!!
    }

    fun parseMortgageRequest(bundle: Bundle): MortgageRequestModel {
        // Throws when the bundle has no request under MORTGAGE_REQUEST_MODEL, so the screen must
        // be started through ConfirmMortgageLoanActivity.launch.
        return bundle.getParcelable<MortgageRequestModel>(MORTGAGE_REQUEST_MODEL)!!
    }

}
