/*
 * Loads one task by the id given at construction when the presenter first attaches, then routes it
 * to the view method that matches its pay type. The view must be attached when the request is
 * subscribed, since it is dereferenced with !! there. The later callbacks use safe calls, so a
 * result that arrives after detach reaches no view.
 */
package ge.lb.mobilebank.presentation.main.payment_order_details

import android.annotation.SuppressLint
import app.feature.base.BasePresenter
import app.transaction.CurrentTaskFetcher
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.data.models.business.transaction.TaskType
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

@SuppressLint("CheckResult")
class PaymentOrderDetailsPresenter(
    private val id: String,
    private val getCurrentTaskDetailsInteractor: CurrentTaskFetcher
) : BasePresenter<PaymentOrderDetailsView>() {
    override fun onFirstAttach() {
        addDisposable(getCurrentTaskDetailsInteractor.loadCurrentTask(id)
                .subscribeWith(object : SecureBaseObserver<CurrentTaskModel>(view!!, false) {
                    override fun onData(response: CurrentTaskModel) {
                        // Two pairs of types share a screen: both deposit registrations go to
                        // showDepositRegistration, and both transfer-to-someone variants go to
                        // showTransferToSomeone. Any type not listed falls through to the generic
                        // showTaskDetails.
                        when (response.payType) {
                            TaskType.REMITTANCE_SEND -> view?.showRemittanceSend(response)
                            TaskType.REMITTANCE_RECEIVE -> view?.showRemittanceReceive(response)
                            TaskType.DEPOSIT_OPEN_TERM_REGISTRATION, TaskType.DEPOSIT_ACCUMULATIVE_REGISTRATION -> view?.showDepositRegistration(response)
                            TaskType.DEPOSIT_ACCUMULATIVE_TOP_UP -> view?.showAccumulativeTopUp(response)
                            TaskType.TO_SOMEONE_BY_ID, TaskType.TO_SOMEONE_BY_MOBILE -> view?.showTransferToSomeone(response)
                            else -> view?.showTaskDetails(response)
                        }
                    }
                }))
    }
}
