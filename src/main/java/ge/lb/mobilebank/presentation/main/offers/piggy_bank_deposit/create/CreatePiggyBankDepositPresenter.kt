/*
 * Drives the piggy bank deposit creation screen. On first attach it either loads one accumulation
 * service by id or, when the id is 0, fetches the remaining deposits and tells the view when none
 * are left. Each request goes through a use case, is subscribed with a SecureBaseObserver built
 * from the current view, and is registered with addDisposable. The presenter keeps the chosen
 * account and the loaded service as state, while the view triggers the account limit check and
 * amount validation. The view!! in every subscription means these calls need an attached view.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create

import app.deposit.usecases.AccumulationServiceUseCase
import app.deposit.usecases.CheckOpenAccountLimit
import app.deposit.usecases.RemainingDepositsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.deposit.AccumulationServiceModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.select_account.AccountUtils
import okhttp3.ResponseBody

class CreatePiggyBankDepositPresenter(
    private val accumulationServiceId: Int,
    private val getAccumulationServiceInteractor: AccumulationServiceUseCase,
    private val checkOpenAccountLimitInteractor: CheckOpenAccountLimit,
    private val getRemoteDepositsInteractor: RemainingDepositsUseCase
) : BasePresenter<TransferShortcutView>() {

    /**
     * Set by selectAccount; unselectAccount hides the account details but leaves this value as it
     * was.
     */
    private var selectedAccount: AccountModel? = null

    /**
     * Holds the first service from the last successful load and stays null when the response list
     * is empty.
     */
    private var selectedAccumulationService: AccumulationServiceModel? = null

    /**
     * The result arrives asynchronously through onData, but view!! is read when subscribing, so a
     * view must be attached at call time.
     */
    private fun loadAccumulationService() {
        addDisposable(
            this.getAccumulationServiceInteractor.getAccumulationService(accumulationServiceId)
                .subscribeWith(object : SecureBaseObserver<List<AccumulationServiceModel>>(view!!) {

                    override fun onData(response: List<AccumulationServiceModel>) {
                        // Only the first element of the response is used, so an empty list shows
                        // nothing here and any later elements are ignored.
                        val service = response.firstOrNull() ?: return
                        selectedAccumulationService = service
                        view?.showAccumulationService(service.image, service.name, service.amountToBeCollected)
                    }

                })
        )
    }

    override fun onFirstAttach() {
        // 0 means no service was given; any other id, such as 5, first shows loading for 5 and
        // then fetches that service.
        if (accumulationServiceId != 0){
            view?.setAccumulationServiceLoading(true, accumulationServiceId)
            loadAccumulationService()
        } else {
            addDisposable(
                getRemoteDepositsInteractor.getRemainingDeposits()
                    .subscribeWith(object : SecureBaseObserver<List<DepositModel>>(view!!) {
                        override fun onData(response: List<DepositModel>) {
                            val avalAccounts = AccountUtils.depositsToAccounts(response)
                            // depositsToAccounts can return null. Both null and an empty list lead
                            // to showNoDeposits, and a non-empty list causes no view call here.
                            if (avalAccounts == null || avalAccounts.isEmpty()) {
                                view?.showNoDeposits()
                            }
                        }

                        // A no-content reply is treated the same as an empty deposit list.
                        override fun onNoContent() {
                            view?.showNoDeposits()
                        }
                    })
            )
        }
    }

    fun checkAccountLimit(isCheckRequired: Boolean) {
        // When no check is required, the view is told at once that opening is allowed and no
        // request is made.
        if (!isCheckRequired) {
            view?.showOpenAccountAllowed()
        } else {
            addDisposable(
                checkOpenAccountLimitInteractor.checkOpenAccountLimit()
                    .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {

                        // The body is not read, so any successful response counts as permission.
                        override fun onData(response: ResponseBody) {
                            view?.showOpenAccountAllowed()
                        }

                        override fun handleErrorBody(body: ErrorBody?) {
                            // The limit error is shown before the base handling runs, so the
                            // screen's own message and the default error handling both take
                            // effect.
                            view?.showOpenAccountLimitError()
                            super.handleErrorBody(body)
                        }
                    })
            )
        }
    }

    fun selectAccount(account: AccountModel) {
        // Any earlier account error is cleared before the new choice is stored and shown.
        view?.clearAccountError()
        selectedAccount = account
        view?.showAccount(account)
    }

    fun unselectAccount() {
        view?.hideAccountDetails()
    }

    // Resets the amount field when the text is empty.
    fun validateAmount(amountText: String) {
        // Only an exactly empty string matches. A blank string such as " " leaves the field
        // unchanged.
        if (amountText == "") {
            view?.setAmountText("")
        }
    }
}
