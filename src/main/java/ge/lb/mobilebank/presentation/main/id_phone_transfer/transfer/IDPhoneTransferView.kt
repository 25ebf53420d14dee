/*
 * Contract the presenter drives. Show methods draw the receiver, the sender and the pay-type text,
 * refreshButtonState checks the confirm button again, getters read the amount and description
 * fields, and openConfirm passes the built request on.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest

interface IDPhoneTransferView : BaseView {

    fun showSenderAccount(sender: TransferAccountModel)

    fun showPayTypeHint(receiver: IDPhoneTransferTModel)

    fun getAmount(): Double?

    fun openConfirm(initTransferRequestModel: InitIDPhoneTransferRequest, sender: TransferAccountModel, receiver: IDPhoneTransferTModel)

    fun refreshButtonState()

    fun getDescription(): String

    fun showReceiver(receiver: IDPhoneTransferTModel)
}
