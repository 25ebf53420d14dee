/*
 * Reads RSAgreementActivity's launch extras and the config stored under the key written by
 * RSAgreementActivity.start; both calls throw if the value is absent.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

class ArgsExtractor {
    fun extractExtras(activity: RSAgreementActivity): Bundle = activity.intent.extras!!
    fun extractConfig(bundle: Bundle): NewCreditCardConfigModel {
        return bundle.getParcelable("new_credit-card_config_model")!!
    }
}
