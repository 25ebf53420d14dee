/*
 * Screen contract for the Google Pay two-factor flow: the presenter calls these to show card
 * choice, approval screens, errors and the finished tokenize request.
 */
package ge.lb.mobilebank.presentation.main.gpay

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.CardModel

interface GpayTwoFactorView : BaseView {
    fun showNoCards()
    fun showCardPicker(cards: ArrayList<CardModel>)
    fun showSubApproval(subNumber: String)
    fun showPinCode(isRetry: Boolean = false)
    fun showCardList(cards: ArrayList<CardModel>?)
    /**
     * authType is "Authy" or "Otp", as set by the presenter.
     */
    fun showPaymentDetails(card: CardModel, deviceId: String, cardBankCode: String, walletAccountId: String, paymentId: String, validationId: String, authType: String)
    fun showProvisionRequest(provisionRequest: PushTokenizeRequest)
    fun showWalletError()
    fun showCardsDisabled()

    fun hideCodeProgress()
}
