/*
 * Drives the screen for receiving a remittance into a chosen account. It keeps the selected
 * currency and account and reads the receiver code and the amount from the view, and
 * updateSubmitState enables submit only when all three inputs are valid. A change of currency or
 * account calls fetchExchangeRate, and the stored rate decides whether onConfirmClicked asks the
 * view to confirm or sends the request at once. receiveRemittance builds the request from the
 * current state and, on success, passes the same values and the returned payment id to the view.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.receive

import app.remittance.usecase.GetExchangeRate
import app.remittance.usecase.ReceiveRemittance
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.ReceiveRemittanceModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.data.models.network.remittance.RateResponse
import ge.lb.mobilebank.data.models.network.remittance.RemittanceResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ReceiveRemittancePresenter(
    private val receiveRemittanceInteractor: ReceiveRemittance,
    private val getRemittanceExchangeRateInteractor: GetExchangeRate,
    private val provider: RemittanceProviderModel,
    private var account: AccountModel
) : BasePresenter<ReceiveRemittanceView>() {

    /**
     * Null when no conversion applies (no currency yet, or the same as the account's) or when the
     * last rate request failed; a non-null value sends confirm through showConfirmation first.
     */
    private var exchangeRate: Double? = null
    // Last accepted Liberty Express receiver text, restored when the "LB-" prefix is removed
    private var libertyPrefixText = ""
    /**
     * Stays empty until a currency is picked, and updateSubmitState treats a blank value as
     * invalid.
     */
    private var currency = ""

    private fun fetchExchangeRate() {
        if (currency.isBlank() || currency == account.currency) {
            exchangeRate = null
            return
        }

        // Captured so that a late response for an older pair is ignored; if USD is switched to EUR
        // before the USD rate arrives, onData sees the mismatch and leaves exchangeRate unchanged.
        val requestedCurrency = currency
        val requestedAccountCurrency = account.currency
        val d = getRemittanceExchangeRateInteractor.exchangeRate(currency, account.currency)
            .subscribeWith(object : SecureBaseObserver<RateResponse>(view!!) {
                override fun onData(response: RateResponse) {
                    if (requestedCurrency == currency && requestedAccountCurrency == account.currency) {
                        exchangeRate = response.exchangeRate
                    }
                }

                override fun onError(e: Throwable) {
                    if (requestedCurrency == currency && requestedAccountCurrency == account.currency) {
                        exchangeRate = null
                    }
                    super.onError(e)
                }
            })
        addDisposable(d)
    }

    override fun onFirstAttach() {
        view?.apply {
            showProvider(provider)
            showAccount(account)
            // currencies is force-unwrapped here and in onCurrencySelected, so a provider reaching
            // this screen needs a non-null list.
            showCurrencies(provider.currencies!!)
        }
        if (provider.isLibertyExpress) {
            // Seeds the field with the bare prefix, which updateSubmitState rejects until more
            // characters follow.
            libertyPrefixText = "LB-"
            view?.setIban(libertyPrefixText)
            view?.showLibertyExpressHint()
        }
    }

    fun onBackClicked() {
        view?.clearInput()
    }

    fun onAccountSelected(accountModel: AccountModel) {
        account = accountModel
        fetchExchangeRate()
        view?.showAccount(account)
    }

    fun onIbanChanged() {
        if (provider.isLibertyExpress) {
            val iban = view!!.iban
            // An edit that keeps the prefix is remembered; an edit that removes it is reverted to
            // the last accepted text.
            if (iban.startsWith("LB-")) {
                libertyPrefixText = iban
                updateSubmitState()
            } else {
                view?.setIban(libertyPrefixText)
            }
        } else {
            updateSubmitState()
        }
    }

    fun onAmountChanged() {
        updateSubmitState()
    }

    fun onCurrencySelected(position: Int) {
        // A negative position is ignored, so the list is never indexed with it.
        if (position < 0) return

        currency = provider.currencies!![position]
        updateSubmitState()
        fetchExchangeRate()
    }

    fun onConfirmClicked() {
        // Read once, so the branch and the dialog use the same value.
        val rate = exchangeRate
        if (rate == null) {
            receiveRemittance()
        } else {
            view?.showConfirmation(rate, account.currency, currency)
        }
    }

    fun onReceiveClicked() {
        // Sends without another rate check, using whatever exchangeRate holds at this moment.
        receiveRemittance()
    }

    private fun receiveRemittance() {
        // The amount is captured once and reused in the result, while the receiver code is read
        // from the view again when the response arrives.
        val amount = view!!.amount
        val request = ReceiveRemittanceModel(
            providerId = provider.providerId,
            amount = amount,
            currency = currency,
            accountId = account.id,
            code = view!!.iban,
            exchangeRate = exchangeRate
        )

        val d = receiveRemittanceInteractor.receive(request)
            .subscribeWith(object : SecureBaseObserver<RemittanceResponse>(view!!) {
                override fun onData(response: RemittanceResponse) {
                    view?.showReceiveResult(
                        account,
                        provider,
                        view!!.iban,
                        amount,
                        currency,
                        response.paymentId,
                        exchangeRate
                    )
                }
            })
        addDisposable(d)
    }

    private fun updateSubmitState() {
        val amount = view!!.amount
        // Only exactly zero is rejected, so negative amounts pass this check.
        val amountValid = amount != 0.0

        val iban = view!!.iban
        val receiverValid = if (provider.isLibertyExpress) {
            // For example, "LB-" alone fails and "LB-7" passes.
            iban.startsWith("LB-") && iban.length > 3
        } else {
            iban.isNotBlank()
        }

        val currencyValid = currency.isNotBlank()

        view?.setSubmitEnabled(amountValid && receiverValid && currencyValid)
    }
}
