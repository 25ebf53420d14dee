/*
 * Receives the loaded card configuration so the info screen can show its amount range and term.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.info

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

interface CreditCardOfferInfoView : BaseView {
    fun showConfig(configModel: NewCreditCardConfigModel)
}
