/*
 * Reads the two-factor screen's launch arguments from a Bundle under fixed keys, defaulting to an
 * empty operation id, false for both flags and null for the PIN signature.
 */
package ge.lb.mobilebank.presentation.authorization.login.two_factor

import android.os.Bundle

private const val TWO_FACTOR_ARGUMENT_OPERATION_ID = "operationId"
private const val TWO_FACTOR_ARGUMENT_REMEMBER_ME = "remember_me"
private const val TWO_FACTOR_ARGUMENT_RESET_PIN = "reset_pincode"
private const val TWO_FACTOR_ARGUMENT_PIN_CODE_SIGNATURE = "pin_code_signature"

class TwoFactorArguments {

    /**
     * Throws if the activity was started without extras, so the getters below always get a
     * non-null Bundle.
     */
    fun getIntentExtras(activity: TwoFactorAuthActivity) = activity.intent.extras!!

    fun getOperationId(bundle: Bundle): String = bundle.getString(TWO_FACTOR_ARGUMENT_OPERATION_ID, "")

    fun isRememberMe(bundle: Bundle): Boolean = bundle.getBoolean(TWO_FACTOR_ARGUMENT_REMEMBER_ME, false)

    fun isResetPincode(bundle: Bundle): Boolean = bundle.getBoolean(TWO_FACTOR_ARGUMENT_RESET_PIN, false)

    fun getPinCodeSignature(bundle: Bundle): String? = bundle.getString(TWO_FACTOR_ARGUMENT_PIN_CODE_SIGNATURE, null)
}
