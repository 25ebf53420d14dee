/*
 * Handles the confirm-receive response. It wraps the presenter's payment id and the returned
 * status into an ApproveResultModel and passes it to the presenter's current view to open the
 * result screen. It then hides the loading indicator that was shown when confirm was tapped.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.network.remittance.ConfirmRemittanceResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ConfirmResponseObserver(
    private val presenter: ConfirmReceiveRemittancePresenter,
    view: ConfirmReceiveView
) : SecureBaseObserver<ConfirmRemittanceResponse>(view)
{
    override fun onData(response: ConfirmRemittanceResponse) {
        presenter.view?.openResultScreen(
            ApproveResultModel(
                presenter.paymentId,
                response.status,
                true,
                ""
            )
        )

        presenter.view?.hideLoading()
    }
}
