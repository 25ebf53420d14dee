/*
 * Reads back the two parcelable extras that CreditCardAgreementActivity.start puts into its launch
 * intent, using the same key strings. Each read asserts non-null, so a missing bundle or extra
 * throws.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

class AgreementArgsReader {
    fun extractBundle(activity: CreditCardAgreementActivity): Bundle {
        return activity.intent.extras!!
    }

    fun readConfigModel(bundle: Bundle): NewCreditCardConfigModel {
        // The key must match NEW_CREDIT_CARD_CONFIG_MODEL in the activity, hyphen included, or the
        // read returns null and throws.
        return bundle.getParcelable("new_credit-card_config_model")!!
    }

    fun readRegistrationModel(bundle: Bundle): CreditCardRegistrationRsAgreementModel {
        return bundle.getParcelable("credit_card_registration_rs_agreement_model")!!
    }
}
