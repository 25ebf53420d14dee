/*
 * Holds the pay screen's state: the penalties and the current paying account, which starts as the
 * sender and is replaced when the user picks another one. Pressing pay registers one payment per
 * penalty for that account. When a response arrives, the presenter hands the account and the
 * response to the view for confirmation.
 */
package ge.lb.mobilebank.presentation.main.cars.penalties.pay

import app.billing.payments.RegisterCarPaymentsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.network.billing.RegisterCarPaymentsResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class PayPenaltiesPresenter(
    sender: AccountModel,
    private val registerCarPaymentsInteractor: RegisterCarPaymentsUseCase,
    private val penalties: ArrayList<PenaltyModel>
) : BasePresenter<PayPenaltiesView>() {

    private var account = sender

    fun onChangeAccountClicked() {
        view?.openAccountSelection()
    }

    fun onAccountSelected(accountModel: AccountModel) {
        account = accountModel
        view?.showAccount(accountModel)
    }

    fun onPayClicked() {
        // Sends the current account's id together with each penalty's paymentData in list order,
        // and the subscription is registered through addDisposable.
        val disposable = registerCarPaymentsInteractor.registerCarPayments(
            account.id,
            penalties.map { it.paymentData })
            .subscribeWith(object : SecureBaseObserver<RegisterCarPaymentsResponse> (view!!) {
                override fun onData(response: RegisterCarPaymentsResponse) {
                    view?.openConfirmation(account, response)
                }
            })
        addDisposable(disposable)
    }

    override fun onFirstAttach() {
        view?.showPenalties(penalties)
        view?.showAccount(account)
    }
}
