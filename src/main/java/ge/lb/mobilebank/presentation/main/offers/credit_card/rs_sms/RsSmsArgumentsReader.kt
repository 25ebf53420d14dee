/*
 * Reads the launch arguments of RSSMSActivity. extractExtras takes the intent's extras, and the
 * two readers then pull the parcelable models from them. Every step asserts non-null, so a missing
 * bundle or key throws NullPointerException.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

class RsSmsArgumentsReader {
    fun extractExtras(activity: RSSMSActivity): Bundle {
        return activity.intent.extras!!
    }

    fun readNewCardConfig(bundle: Bundle): NewCreditCardConfigModel {
        return bundle.getParcelable("new_credit-card_config_model")!!
    }

    fun readAgreementModel(bundle: Bundle): CreditCardRegistrationRsAgreementModel {
        return bundle.getParcelable("credit_card_registration_rs_agreement_model")!!
    }
}
