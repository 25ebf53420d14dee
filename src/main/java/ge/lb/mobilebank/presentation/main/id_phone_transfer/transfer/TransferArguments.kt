/*
 * Reads the receiver and sender back from the extras that IDPhoneTransferActivity.launch writes
 * under "to" and "from".
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.transfer

import android.os.Bundle

import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel
import ge.lb.mobilebank.presentation.helper.getTransferAccount

class TransferArguments {

    fun getIntentExtras(activity: IDPhoneTransferActivity): Bundle {
        // Throws if the activity was started without extras.
        return activity.intent.extras!!
    }

    fun getReceiver(extras: Bundle): IDPhoneTransferTModel? {
        return extras.getParcelable("to")
    }

    fun getSender(extras: Bundle): TransferAccountModel? {
        return extras.getTransferAccount("from")
    }
}
