/*
 * Loads the standing orders once, on the view's first attach, and hands them to the view sorted by
 * orderId from highest to lowest.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel
import transfer.usecase.StandingOrdersUseCase

class StandingOrdersPresenter(
    private val standingOrdersUseCase: StandingOrdersUseCase
) : BasePresenter<StandingOrdersView>() {

    private fun onStandingOrdersLoaded(items: List<StandingOrderModel>) {
        // Example: orders with ids 3, 7 and 5 are shown in the order 7, 5, 3.
        view?.showStandingOrders(items.sortedByDescending { it.orderId })
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        addDisposable(
            standingOrdersUseCase.loadStandingOrders()
                .subscribe(::onStandingOrdersLoaded)
        )
    }
}
