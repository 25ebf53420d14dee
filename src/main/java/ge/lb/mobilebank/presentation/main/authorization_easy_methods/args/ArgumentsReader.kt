/*
 * Reads the PIN screen's launch values from a fragment's argument bundle: a settings flag that
 * defaults to false, an operation id and a biometric signature that may be null, and the PIN mode.
 * requireArguments throws when no bundle was set, and the cast in getPinCodeMode throws when
 * "pin_code_mode" is missing.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity

class ArgumentsReader {
    fun getIsFromSettings(fragment: PinCodeFragment) = fragment.requireArguments().getBoolean("is_from_settings", false)

    fun getOperationId(fragment: PinCodeFragment) = fragment.requireArguments().getString("operation_id", null)

    fun getBiometricSignature(fragment: PinCodeFragment) = fragment.requireArguments().getString("biometric_signature", null)

    fun getPinCodeMode(fragment: PinCodeFragment) =
            fragment.requireArguments().getSerializable("pin_code_mode") as AuthorizationEasyMethodsActivity.PinCodeMode
}
