/*
 * Defines the extras key for the operation id and reads the id back from the activity's intent.
 */
package ge.lb.mobilebank.presentation.main.settings.two_factor

import android.os.Bundle

class ManageApproveArgs {
    fun extractExtras(activity: ManageApproveActivity) = activity.intent.extras!!
    /**
     * A missing key yields an empty string.
     */
    fun getOperationId(bundle: Bundle): String = bundle.getString(OPERATION_ID, "")

    companion object {
        const val OPERATION_ID = "operationId"
    }
}
