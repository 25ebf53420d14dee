/*
 * Holds the transfer state behind IDPhoneTransferView: the fixed receiver, the chosen sender and
 * the request built once a sender is known. onFirstAttach shows the receiver. If a sender came in
 * through the constructor, it then goes through onSenderSelected just as a picker result would.
 * onConfirmClicked needs transferRequestModel, which only onSenderSelected assigns, so a sender
 * must be chosen first. The view keeps the confirm button disabled while sender is null.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer

import android.annotation.SuppressLint

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest

@SuppressLint("CheckResult")
class IDPhoneTransferPresenter(
    val receiver: IDPhoneTransferTModel?,
    initialSender: TransferAccountModel?) : BasePresenter<IDPhoneTransferView>() {

    lateinit var transferRequestModel: InitIDPhoneTransferRequest

    private fun showReceiver(receiver: IDPhoneTransferTModel?) {
        view?.showReceiver(receiver!!)
    }

    private fun showSender(sender: TransferAccountModel?) {
        view?.showSenderAccount(sender!!)
        view?.refreshButtonState()
    }

    /**
     * Returns without action when there is no view or the amount does not parse. Otherwise it
     * copies the amount and the current description into the request built when the sender was
     * selected.
     */
    fun onConfirmClicked() {
        val amount = view?.getAmount() ?: return

        transferRequestModel.senderAmount = amount
        transferRequestModel.description = view?.getDescription()

        view?.openConfirm(transferRequestModel, sender!!, receiver!!)
    }

    fun onAmountChanged(amount: CharSequence?) {
        view?.showPayTypeHint(receiver!!)
        view?.refreshButtonState()
    }

    fun onSenderSelected(sender: TransferAccountModel) {
        this.sender = sender

        showSender(sender)

        sender as AccountModel
        val receiverPhoneCountryCode = receiver!!.receiverPhoneCountryCode ?: ""

        // The two request shapes differ only in the third and fifth arguments. Mobile transfers
        // send the phone number and leave the personal number null; other pay types do the
        // reverse. The amount starts at 0.0 and is replaced in onConfirmClicked.
        transferRequestModel = if (receiver!!.payType == "ToSomeoneByMobile") {
            InitIDPhoneTransferRequest(
                sender.id,
                0.0,
                null,
                receiverPhoneCountryCode,
                receiver!!.receiverPhoneNumber,
                receiver!!.receiverAccountHash,
                false,
                null,
                false,
                null,
                view?.getDescription()
            )
        } else {
            InitIDPhoneTransferRequest(
                sender.id,
                0.0,
                receiver!!.receiverPersonalNumber,
                receiverPhoneCountryCode,
                null,
                receiver!!.receiverAccountHash,
                false,
                null,
                false,
                null,
                view?.getDescription()
            )
        }
    }

    override fun onFirstAttach() {
        showReceiver(receiver)

        if (sender != null) {
            onSenderSelected(sender!!)
        }
    }

    private val initialSender: TransferAccountModel? = initialSender
    var sender: TransferAccountModel? = initialSender
        private set

    fun onDescriptionChanged(s: CharSequence?) {
        view?.refreshButtonState()
    }
}
