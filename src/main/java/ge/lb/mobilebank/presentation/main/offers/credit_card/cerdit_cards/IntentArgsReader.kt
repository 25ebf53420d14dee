/*
 * Gets the agreement model back out of CreditCardsActivity's intent extras, using the same key
 * that Launcher.start writes under.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards

import android.os.Bundle
import android.os.Parcelable

import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel

/*
 *  Reads the launch arguments of CreditCardsActivity.
 */
class IntentArgsReader {

  fun getActivityExtras(activity: CreditCardsActivity): Bundle {
    // Throws if the activity was started without extras.
    return activity.intent.extras!!
  }

  fun getCreditCardModel(
    bundle: Bundle
  ): CreditCardRegistrationRsAgreementModel {
    // !! throws if the key is missing, and the cast throws if a different Parcelable is stored
    // under that key.
    return bundle.getParcelable<Parcelable>(IntentKeyForCreditCardModel)!! as CreditCardRegistrationRsAgreementModel
  }

  companion object {
    const val IntentKeyForCreditCardModel =
      "credit_card_registration_rs_agreement_model"
  }
}
