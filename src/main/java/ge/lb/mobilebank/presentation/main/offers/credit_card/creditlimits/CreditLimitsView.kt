/*
 * Callbacks the limits presenter drives. Term, limit and summary come on first attach and the
 * commission after loading. Refinance confirmation or the agreement opens on request.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.creditlimits

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel

interface CreditLimitsView : BaseView {
    fun showRefinanceConfirmation(agreementId: String, productId: String)
    fun showAgreement(agreement: CreditCardRegistrationRsAgreementModel)
    fun showTermInYears(term: Int)
    fun showLimit(limit: String)
    fun showLimitSummary(limit: Int, minimumLimit: Int, liabilities: Double)
    fun showFixedCommission(amount: Int)
}
