/*
 * Holds the details of one pending received remittance and drives its confirm screen. On first
 * attach it sends the account, provider name and code to the view, plus the amount, which is also
 * shown converted, together with the rate, when a rate is given. On confirm it first sends the
 * credit-info consent for the payment id. Only after that succeeds does it ask to confirm the
 * receive, and ConfirmResponseObserver then opens the result screen.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm

import app.feature.base.BasePresenter
import app.remittance.usecase.ConfirmReceiveRemittance
import app.remittance.usecase.SendCreditInfoConsent
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.network.remittance.SendRemittanceCreditInfoConsentRequest
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.formatAmount

/**
 * paymentId is internal because ConfirmResponseObserver reads it to build the result model.
 */
class ConfirmReceiveRemittancePresenter(
    private val account: AccountModel,
    private val provider: RemittanceProviderModel,
    private val remittanceCode: String,
    private val amount: Double,
    private val currency: String,
    internal val paymentId: String,
    private val rate: Double?,
    private val creditInfoConfirmed: Boolean,
    private val confirmReceiveRemittanceInteractor: ConfirmReceiveRemittance,
    private val sendRemittanceCreditInfoConsent: SendCreditInfoConsent
): BasePresenter<ConfirmReceiveView>() {

    override fun onFirstAttach() {
        view?.showAccount(account, creditInfoConfirmed)
        view?.showReceiverName(provider.name)
        view?.showRemittanceCode(remittanceCode)
        // With a rate, the amount is shown in both currencies. For example, 100.0 at rate 2.7
        // reads as 100.00 in the remittance currency equals 270.00 in the account currency.
        // Without a rate, only the original amount is shown.
        rate?.let {
            view?.showExchangeRate(it, account.currency, currency)
            view?.showAmount(
                "${amount.formatAmount(2)} ${AppHelper.currencyToSymbol(currency)} " +
                        "= ${(amount * it).formatAmount(2)} ${AppHelper.currencyToSymbol(account.currency)}"
            )
        } ?: view?.showAmount("${amount.formatAmount(2)} ${AppHelper.currencyToSymbol(currency)}")
    }

    fun onConfirmClicked() {
        view?.showLoading()

        // Both request flags come from the one stored value, so they are always opposite. A stored
        // true sends agreed false and disagree-confirmed true.
        addDisposable(
            sendRemittanceCreditInfoConsent
                .sendCreditInfoConsent(
                    SendRemittanceCreditInfoConsentRequest(
                        paymentId = this.paymentId,
                        creditInfoAgreed = !creditInfoConfirmed,
                        creditInfoDisagreeConfirmed = creditInfoConfirmed
                    )
                )
                .subscribeWith(
                    object : ResponseObserver(view!!) {
                        // The receive is confirmed only once the consent call has succeeded, and
                        // its result goes to ConfirmResponseObserver.
                        override fun onSuccessResponse() {
                            addDisposable(
                                confirmReceiveRemittanceInteractor.confirmReceive(paymentId)
                                .subscribeWith(
                                   ConfirmResponseObserver(this@ConfirmReceiveRemittancePresenter, view!!)
                                )
                            )
                        }
                    }
                )
        )
    }
}
