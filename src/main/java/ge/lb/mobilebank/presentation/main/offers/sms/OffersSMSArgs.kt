/*
 * Reads OffersSMSActivity's intent extras, throwing if there are none, and the
 * MortgageRequestModel that Launcher stores under the matching key.
 */
package ge.lb.mobilebank.presentation.main.offers.sms

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel

class OffersSMSArgs(){
    fun extractExtras(activity: OffersSMSActivity) = activity.intent.extras!!
    fun extractRequestModel(extras: Bundle) = extras.getParcelable<MortgageRequestModel>("mortgage_request_model")
}
