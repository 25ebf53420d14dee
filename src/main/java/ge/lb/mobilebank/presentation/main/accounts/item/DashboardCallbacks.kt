/*
 * Defines the RxJava observers the dashboard presenter subscribes for pension and loan-offer
 * requests, and each one writes its result back through the presenter's view and local data
 * provider. The pension flow is a chain: a status of 2 marks the pension as loading and enabled,
 * then starts the amount request, whose callback fills the retirement block. The update callback
 * clears the loading flag and collapses the block unless the status is 1. The loan-offer callback
 * stores the largest offered amount on the presenter so the credit-info view can show it.
 */
package ge.lb.mobilebank.presentation.main.accounts.item

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsAmountDataModel
import ge.lb.mobilebank.data.models.business.pensions.PensionsStatusDataModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class DashboardCallbacks {

    internal lateinit var lastBalance: Number

    /**
     * Both outcomes pass the expanded flag as read from local data when the response arrives; an
     * error body passes null as the amount.
     */
    class PensionsAmountCallback(
        private val presenter: DashboardPresenter,
        view: DashboardView
    ) : SecureBaseObserver<PensionsAmountDataModel>(view, false) {

        override fun onData(response: PensionsAmountDataModel) {
            presenter.view?.setRetirementSavings(response.amount, presenter.localDataProvider.isRetirementExpanded())
        }

        override fun handleErrorBody(body: ErrorBody?) {
            presenter.view?.setRetirementSavings(null, presenter.localDataProvider.isRetirementExpanded())
        }
    }

    class PensionsStatusCallback(
        private val presenter: DashboardPresenter,
        view: DashboardView
    ) : SecureBaseObserver<PensionsStatusDataModel>(view, false) {

        override fun onData(response: PensionsStatusDataModel) {
            // Status 2 loads the savings amount, status 3 shows the block without an amount
            if(response.isActive == 2){
                presenter.localDataProvider.setPensionLoading(true)
                presenter.localDataProvider.setPensionEnabled(true)
                // The view is read with a non-null assertion, so the status response must arrive
                // while a view is attached.
                presenter.getPensionAmountInteractor.getPensionsAmount()
                    .subscribeWith(PensionsAmountCallback(presenter, presenter.view!!)).also {
                        presenter.addDisposable(it)
                    }
            }else if(response.isActive == 3) {
                presenter.view?.setRetirementSavings(null, presenter.localDataProvider.isRetirementExpanded())
            }

            // This runs for every status value, including ones other than 2 and 3.
            presenter.view?.refreshDashboard()
        }

        // Errors of the status request are ignored
        override fun handleErrorBody(body: ErrorBody?) {}
    }

    class PensionsStatusUpdateCallback(
        private val presenter: DashboardPresenter,
        view: DashboardView
    ) : SecureBaseObserver<PensionsStatusDataModel>(view, false) {

        override fun onData(response: PensionsStatusDataModel) {
            presenter.localDataProvider.setPensionLoading(false)
            // Any status other than 1 collapses the block. For example, status 3 sets expanded to
            // false, so false is passed to setRetirementSavings on the next line.
            if(response.isActive != 1) {
                presenter.localDataProvider.setPensionExpanded(false)
            }
            presenter.view?.setRetirementSavings(null, presenter.localDataProvider.isRetirementExpanded())
        }
    }

    /**
     * The credit info comes from the earlier credit check and is passed unchanged to the view
     * together with the amount.
     */
    class LoanOffersCallback(
        private val presenter: DashboardPresenter,
        private val creditInfo: CreditInfoCheckModel,
        view: DashboardView
    ) : SecureBaseObserver<List<LoanOffersModel>>(view) {

        override fun onData(response: List<LoanOffersModel>) {
            if(response.isNotEmpty()){
                // For offers with max amounts 5000 and 12000, maxLoan is 12000; if the picked
                // offer's maxAmount is null, lastBalance keeps its previous value and that value
                // is shown.
                val maxLoan = response.maxByOrNull {
                    it.maxAmount
                }?.maxAmount

                if(maxLoan != null){
                    presenter.lastBalance = maxLoan
                }

                presenter.view?.showCreditInfo(creditInfo, presenter.lastBalance)
            }else{
                presenter.view?.showCreditInfo(creditInfo, null)
            }
        }

        /**
         * A no-content response is handled the same way as an empty offer list.
         */
        override fun onNoContent() {
            presenter.view?.showCreditInfo(creditInfo, null)
        }
    }
}
