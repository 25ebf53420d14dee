package app.runtime

import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel

/**
 * Matches standing orders by orderId, not by any other identifier field.
 */
internal class StandingOrderIdFilter(private val orderId: Int) : (StandingOrderModel) -> Boolean {
    override fun invoke(standingOrderModel: StandingOrderModel): Boolean {
        return standingOrderModel.orderId == orderId
    }
}
