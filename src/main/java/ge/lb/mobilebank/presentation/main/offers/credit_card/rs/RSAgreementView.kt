/*
 * Lets the presenter drive the agreement screen. The presenter can render HTML, toggle the confirm
 * button and enqueue the download. It can also move on to either the SMS step or the agreement
 * step, handing over the server response and the config.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

interface RSAgreementView : BaseView {

    fun showAgreementHtml(html: String)

    fun setConfirmButtonEnabled(enabled: Boolean)

    fun startDownloadWorker()

    /**
     * Chosen when the registration response requires an OTP.
     */
    fun openRsSmsScreen(
        response: CreditCardRegistrationRsAgreementModel,
        config: NewCreditCardConfigModel
    )

    fun openAgreementScreen(
        response: CreditCardRegistrationRsAgreementModel,
        config: NewCreditCardConfigModel
    )

}
