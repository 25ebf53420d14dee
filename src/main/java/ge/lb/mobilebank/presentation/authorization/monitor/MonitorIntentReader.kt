/*
 * Reads the monitor screen's launch extras written by MonitorAuthorisationActivity.start, using
 * the key constants declared here. The operation id, remember-me and reset-PIN keys hold the same
 * strings as the two-factor screen's private argument keys.
 */
package ge.lb.mobilebank.presentation.authorization.monitor

import android.os.Bundle
import ge.lb.mobilebank.data.models.network.base.ApproveMethods

const val EXTRA_APPROVE_METHODS = "approve_methods"
const val EXTRA_OPERATION_ID = "operationId"
const val EXTRA_REMEMBER_ME = "remember_me"
const val EXTRA_RESET_PINCODE = "reset_pincode"
const val EXTRA_PHONE_NUMBER = "monitor_authorisation_phone_number"

class MonitorIntentReader {
    /**
     * Both !! assertions throw when the intent has no extras or no approve-method list; the other
     * getters default to an empty string or false.
     */
    fun getApproveMethods(activity: MonitorAuthorisationActivity) = activity.intent.extras!!.getParcelableArrayList<ApproveMethods>(EXTRA_APPROVE_METHODS)!!

    fun getOperationId(activity: MonitorAuthorisationActivity): String = activity.intent.extras!!.getString(EXTRA_OPERATION_ID, "")

    fun getPhoneNumber(activity: MonitorAuthorisationActivity): String = activity.intent.extras!!.getString(EXTRA_PHONE_NUMBER, "")
    fun isRememberMe(activity: MonitorAuthorisationActivity) = activity.intent.extras!!.getBoolean(EXTRA_REMEMBER_ME, false)
    fun isResetPincode(activity: MonitorAuthorisationActivity) = activity.intent.extras!!.getBoolean(EXTRA_RESET_PINCODE, false)
}
