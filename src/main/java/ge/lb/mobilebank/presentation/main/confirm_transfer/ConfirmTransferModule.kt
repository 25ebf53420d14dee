/*
 * Pulls the confirmation screen's launch arguments out of its intent. Missing extras, a missing
 * response or a missing type label each throw through !!. The flag reads false when absent, and
 * the template may be null.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.presentation.helper.getTransferResponse

/**
 * Reads the extras written by ConfirmTransferActivity.launch.
 */
class ConfirmTransferModule {

    fun getActivityExtras(activity: ConfirmTransferActivity): Bundle = activity.intent.extras!!

    fun getResponse(bundle: Bundle): TransferResponseModel = bundle.getTransferResponse("RESPONSE_MODEL")!!

    fun getLabel(bundle: Bundle): String = bundle.getString("EXTRA_TYPE")!!

    /**
     * Bundle.getBoolean returns false when the key is absent.
     */
    fun getFlag(bundle: Bundle): Boolean = bundle.getBoolean("from_transaction_action_budget")

    fun getTemplate(bundle: Bundle): TemplateModel? = bundle.getParcelable("TEMPLATE_MODEL")
}
