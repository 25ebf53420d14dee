/*
 * Contract through which the presenter gives the activity the agreement model and the loaded
 * credits to show.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cerdit_cards

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel

interface CreditCardsView : BaseView {
  fun showCreditCards(
    creditCardModel: CreditCardRegistrationRsAgreementModel,
    creditCards: List<CreditModel>
  )
}
