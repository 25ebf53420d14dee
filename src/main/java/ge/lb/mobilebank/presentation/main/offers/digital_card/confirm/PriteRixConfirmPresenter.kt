/*
 * Drives the confirm screen. On first attach it pushes the model to the view, and it forwards
 * checkbox state as the button's enabled state. On confirm it sends an order built from the
 * model's productId, coverId and iban. Both the success and error callbacks end in showResult with
 * an ApproveResultModel whose status marks the outcome. The subscription is registered with
 * addDisposable.
 */
package ge.lb.mobilebank.presentation.main.offers.digital_card.confirm

import app.priterix.usecase.OrderPriteRixUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.digital_card.OrderPriteRixRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver

class PriteRixConfirmPresenter(
    private val orderPriteRixInteractor: OrderPriteRixUseCase,
    private val model: PriteRixConfirmViewModel
) : BasePresenter<PriteRixConfirmView>() {
    
    override fun onFirstAttach() {
        super.onFirstAttach()
        // With no view attached there is nowhere to show the details, so this step is skipped.
        val currentView = view ?: return
        currentView.showDetails(model)
    }
    
    fun onCheckboxChanged(isChecked: Boolean) {
        view?.setConfirmEnabled(isChecked)
    }
    
    fun onConfirmClicked() {
        orderPriteRixInteractor.orderCard(
            OrderPriteRixRequest(
                productId = model.productId,
                coverId = model.coverId,
                iban = model.iban
            )
        ).subscribeWith(object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                // Success carries an empty paymentsId and possibleToBeApproved false; the status
                // string marks the order as successful.
                this@PriteRixConfirmPresenter.view?.showResult(
                    ApproveResultModel(
                        paymentsId = "",
                        status = "digital_card_order_request_success",
                        possibleToBeApproved = false,
                        twoFactorType = null
                    )
                )
            }

            override fun onErrorResponse(errorBody: ErrorBody?) {
                // Only the "MaxCountReached" error passes the server's message on to the result screen
                val explUnsuccess = if (errorBody != null && errorBody.code == "MaxCountReached")
                    errorBody.errors[0]
                else null

                // Every error code still produces a fail result. For example, code MaxCountReached
                // with errors ["limit"] gives errorText "limit", while any other code or a null
                // body gives a null errorText.
                this@PriteRixConfirmPresenter.view?.showResult(
                    ApproveResultModel(
                        paymentsId = "digital_card_order_request_success",
                        status = "digital_card_order_request_fail",
                        possibleToBeApproved = false,
                        twoFactorType = null,
                        errorText = explUnsuccess
                    )
                )
            }
        }).also { addDisposable(it) }
    }
}
