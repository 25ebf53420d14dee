/*
 * Reads back the extras written by the activity's companion starters, using the same keys. Every
 * call requires the intent to carry extras, since a missing bundle fails the non-null assertion;
 * missing keys give false or null.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods

class IntentExtras {


    fun getBiometricSignature( activity: AuthorizationEasyMethodsActivity): String? = activity.intent.extras!!.getString("from_settings_biometric_signature", null)


    fun isConfirmPinCode( activity: AuthorizationEasyMethodsActivity) = activity.intent.extras!!.getBoolean("from_settings_confirm_pin_code", false)


    fun isEnablePinCode( activity: AuthorizationEasyMethodsActivity) = activity.intent.extras!!.getBoolean("from_settings_enable_pin_code", false)


    /**
     * Set only by startForPinReset, so it reads false for launches through startForResult.
     */
    fun isResetPinCode( activity: AuthorizationEasyMethodsActivity) = activity.intent.extras!!.getBoolean("reset_pin_code", false)


    fun getOperationId( activity: AuthorizationEasyMethodsActivity): String? = activity.intent.extras!!.getString("from_settings_operation_id", null)
}
