/*
 * Single callback through which the standing-orders presenter delivers the sorted list to the
 * screen.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_order_list

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.automatic_payments.StandingOrderModel

interface StandingOrdersView : BaseView {

    fun showStandingOrders(items: List<StandingOrderModel>)
}
