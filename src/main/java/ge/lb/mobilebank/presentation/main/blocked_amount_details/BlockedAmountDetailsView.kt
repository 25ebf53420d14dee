/*
 * Lists what the detail presenter can do to the screen: fill a row, hide a label and value pair,
 * or reveal the time and card rows.
 */
package ge.lb.mobilebank.presentation.main.blocked_amount_details

import app.feature.base.BaseView

interface BlockedAmountDetailsView : BaseView {

    fun setDate(date: String)
    fun setAccount(account: String)
    fun setReason(reason: String)
    fun setOperationAmount(operationAmount: String)
    fun setLocation(location: String)
    fun setBlockedAmount(blockedAmount: String)
    fun showCard(cardName: String, cardNumber: String)

    fun hideAccountRows()
    fun hideReasonRows()
    fun hideLocationRows()
    fun hideOperationAmountRows()

    fun showTime(time: String)
}
