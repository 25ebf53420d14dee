/*
 * Runs the confirm screen. On first attach it renders the request. It mirrors the checkbox state
 * onto the confirm button. On confirm, it asks the use case to send an SMS to the request's phone
 * number. On success, it writes the returned session id into the same model and opens the SMS
 * screen with it; the subscription is registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.offers.mortgage_loan.confirm

import app.feature.base.BasePresenter
import app.loan.MortgageSmsUseCase
import ge.lb.mobilebank.data.models.business.loan.MortgageRequestModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSRequest
import ge.lb.mobilebank.data.models.network.loan.MortgageSMSResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class ConfirmMortgagePresenter(private val mortgageRequestModel: MortgageRequestModel, private val sendMortgageSMSInteractor: MortgageSmsUseCase) : BasePresenter<ConfirmMortgageView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()

        view?.showMortgageDetails(mortgageRequestModel)
    }

    fun onConfirmClicked() {
        val asyncRequest = sendMortgageSMSInteractor.sendMortgageSms(MortgageSMSRequest(mortgageRequestModel.phoneNumber))

        // view!! throws if confirm is clicked while no view is attached.
        val disposable = asyncRequest.subscribeWith(object : SecureBaseObserver<MortgageSMSResponse>(view!!) {
            override fun onData(response: MortgageSMSResponse) {
                mortgageRequestModel.sessionId = response.sessionId

                view?.openSmsScreen(mortgageRequestModel)
            }

            override fun handleErrorBody(body: ErrorBody?) {
                super.handleErrorBody(body)
                // Only errors whose code is "Forbidden" show the first error text, in addition to
                // the base handling; this expects errors to hold at least one entry.
                if (body != null && body.code == "Forbidden") {
                    view?.showMessage(body.errors[0])
                }
            }
        })

        addDisposable(disposable)
    }

    fun setConfirmChecked(checked: Boolean) {
        view?.setConfirmEnabled(checked)
    }
}
