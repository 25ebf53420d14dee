/*
 * Declares what the presenter needs from the screen: show the card list, and open the branches
 * step with the request, commission and icon.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.newcarddesign

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_card_registration.CardProductsModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardRegisterRequest

interface NewCardDesignView : BaseView {

    fun showCards(it: List<CardProductsModel>)

    fun openBranches(newCreditCardRegisterRequest: NewCreditCardRegisterRequest, fixedCommission: String, iconBase64: String)
}
