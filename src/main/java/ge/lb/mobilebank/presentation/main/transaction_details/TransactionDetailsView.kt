/*
 * The screen contract the transaction-details presenter drives: details and sender info, receiver
 * info with its code, bank name, and the transaction reference for an id and date. The isIncoming
 * and isIncome flags tell each method which side of the transfer applies.
 */
package ge.lb.mobilebank.presentation.main.transaction_details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel

interface TransactionDetailsView : BaseView {
    fun showTransactionDetails(transactionResponse: TransactionDetailsModel, isIncome: Boolean)
    fun showReceiverInfo(
        receiverInfo: ReceiverAccountInfoModel,
        code: String,
        transactionResponse: TransactionDetailsModel,
        isIncoming: Boolean
    )

    fun showBankName(transactionResponse: TransactionDetailsModel, bankName: String, isIncoming: Boolean)

    fun showTransactionReference(id: String, date: Long)
    fun showSenderInfo(transactionResponse: TransactionDetailsModel)
}
