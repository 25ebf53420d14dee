/*
 * Keeps the chosen debit account and the requested order ids for the payment screen. On first
 * attach it loads each template by id and shows the account. submitTransfer requests commissions
 * for the orders the view collects, then passes the result to the view for confirmation.
 */
package ge.lb.mobilebank.presentation.main.utility.pay

import android.annotation.SuppressLint
import app.billing.payments.UtilityCommissionsUseCase
import app.billing.payments.UtilityTemplateGetUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.billing.UtilityCommissionsResponse
import ge.lb.mobilebank.data.models.network.billing.UtilityPaymenCommissionRequest
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class PayUtilityPresenter(
    var selectedAccount: TransferAccountModel?,
    private val orderIds: List<Int>,
    private val providerTrusted: Boolean,
    private val getUtilityOrdersCommissionsInteractor: UtilityCommissionsUseCase,
    private val getUtilityTemplateByIdInteractor: UtilityTemplateGetUseCase
) : BasePresenter<PayUtilityView>() {

    fun openAccountSelection() {
        view?.openAccountSelection()
    }

    fun submitTransfer() {
        val selectedProduct = (selectedAccount as AccountModel).id
        // Throws unless the selected account is an AccountModel and a view is attached. The
        // subscription is tracked through addDisposable.
        getUtilityOrdersCommissionsInteractor.getUtilityCommissions(UtilityPaymenCommissionRequest(selectedProduct, view?.collectUtilityOrders()!!))
            .subscribeWith(object : SecureBaseObserver<UtilityCommissionsResponse>(view!!) {
                override fun onData(response: UtilityCommissionsResponse) {
                    // productId is the order id only when exactly one id was requested: [42] gives
                    // 42, while [42, 7] gives null.
                    this@PayUtilityPresenter.view?.apply { showConfirmation(selectedAccount as AccountModel, response, if (orderIds.size == 1) orderIds.first() else null, providerTrusted) }
                }
            })
            .let(::addDisposable)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        // mapNotNull drops ids with no template, so fewer rows than ids may be shown.
        view?.showUtilityTemplates(orderIds.mapNotNull { id -> getUtilityTemplateByIdInteractor.getUtilityTemplate(id) })
        view?.showAccount(selectedAccount as AccountModel)
    }
}
