/*
 * Asks the view to render method details on every attach, first or later.
 */
package ge.lb.mobilebank.presentation.authorization.monitor.approvemethod

import app.feature.base.BasePresenter

class ApproveMethodPresenter: BasePresenter<ApproveMethodView>() {
    override fun onFirstAttach() {
        view?.showMethodDetails()
    }

    override fun onNextAttach() {
        onFirstAttach()
    }

}
