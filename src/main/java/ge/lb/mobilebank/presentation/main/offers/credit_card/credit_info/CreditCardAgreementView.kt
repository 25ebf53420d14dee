/*
 * Declares the calls CreditCardAgreementPresenter makes into its screen: toggling the continue
 * button, moving on to credit limits with both models, showing the agreement HTML and starting the
 * download work.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

interface CreditCardAgreementView : BaseView {
    fun setContinueEnabled(enabled: Boolean)
    fun openCreditCardLimits(
        configModel: CreditCardRegistrationRsAgreementModel,
        config: NewCreditCardConfigModel
    )

    fun showAgreementHtml(html: String)
    fun enqueueDownloadWork()
}
