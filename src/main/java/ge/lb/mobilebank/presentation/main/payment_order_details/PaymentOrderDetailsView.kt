/*
 * Screen contract for task details: the presenter calls exactly one of these per loaded task,
 * chosen by its pay type, and passes the whole model.
 */
package ge.lb.mobilebank.presentation.main.payment_order_details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel

interface PaymentOrderDetailsView : BaseView {
    fun showTransferToSomeone(data: CurrentTaskModel)
    fun showRemittanceReceive(data: CurrentTaskModel)
    fun showRemittanceSend(data: CurrentTaskModel)
    fun showDepositRegistration(data: CurrentTaskModel)
    fun showAccumulativeTopUp(data: CurrentTaskModel)
    fun showTaskDetails(data: CurrentTaskModel)
}
