/*
 * Defines the screen contract for an SMS-code step in credit card registration. Callers build the
 * code one digit at a time, read it back, and switch the screen to agreement, rejection or
 * attempt-limit states.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs_sms

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel

interface CreditCardRsSmsView : BaseView {
    fun showRejection()
    fun showAgreementDetails(
        agreementModel: CreditCardRegistrationRsAgreementModel,
        configModel: NewCreditCardConfigModel
    )
    fun getSmsCode(): String
    fun clearCode()
    fun appendDigit(key: String)
    fun deleteLastDigit()
    fun showOutOfTries()
    fun showAttemptsExceeded()
    fun showPhoneNumber(phoneNumber: String)
}
