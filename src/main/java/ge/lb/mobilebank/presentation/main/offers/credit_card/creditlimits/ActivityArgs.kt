/*
 * Reads the two Parcelable models that CreditCardLimitActivity.start puts in the launch intent,
 * under the same keys. Each getter uses !!, so a missing extras Bundle or a missing model throws
 * NullPointerException instead of returning null.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

// Reads the launch arguments passed to CreditCardLimitActivity.
class ActivityArgs {

    fun getExtras(activity: CreditCardLimitActivity): Bundle = activity.intent.extras!!

    fun getAgreementModel(bundle: Bundle): CreditCardRegistrationRsAgreementModel =
        bundle.getParcelable("credit_card_registration_rs_agreement_model")!!

    fun getConfigModel(bundle: Bundle): NewCreditCardConfigModel =
        bundle.getParcelable("new_credit-card_config_model")!!
}
