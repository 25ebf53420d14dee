/*
 * Click callbacks for feed rows, each receiving the clicked model. BlockedAmountItem.bind calls
 * onBlockedAmountClick with the BlockedAmountModel it captured.
 */
package ge.lb.mobilebank.presentation.main.home.listener

import ge.lb.mobilebank.data.models.business.transaction.BlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.OtherBlockedAmountModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionModel

interface TransactionActionListener {
    fun onTransactionClick(transaction: TransactionModel)
    fun onOtherBlockedAmountClick(otherBlockedAmount: OtherBlockedAmountModel)
    fun onBlockedAmountClick(blockedAmount: BlockedAmountModel)
}
