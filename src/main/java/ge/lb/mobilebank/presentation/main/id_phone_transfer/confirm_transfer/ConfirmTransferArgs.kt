/*
 * Reads IDPhoneTransferConfirm's extras one key at a time: readExtras returns the bundle, and each
 * getter pulls one value from it.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.InitIDPhoneTransferRequest
import ge.lb.mobilebank.presentation.helper.getTransferAccount

/**
 * Reads the extras written by IDPhoneTransferConfirm.start.
 */
class ConfirmTransferArgs {

    /**
     * Without extras an empty bundle is returned, so the getters yield null or false rather than
     * failing.
     */
    fun readExtras(confirm: IDPhoneTransferConfirm): Bundle = confirm.intent.extras ?: Bundle()

    fun getInitRequest(bundle: Bundle): InitIDPhoneTransferRequest? = bundle.getParcelable("init_transfer_request_model")

    fun getToModel(bundle: Bundle): IDPhoneTransferTModel? = bundle.getParcelable("to")

    fun getFromAccount(bundle: Bundle): TransferAccountModel? = bundle.getTransferAccount("from")

    /**
     * A missing flag reads as false.
     */
    fun isByMobile(bundle: Bundle): Boolean = bundle.getBoolean("is_by_mobile")
}
