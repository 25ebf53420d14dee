/*
 * Reads the operation id and PIN mode back from a PinCodeFragment's arguments, using the keys
 * newInstance writes; requireArguments throws when the fragment has no arguments.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode2

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity

class PinCodeArgs {
    fun operationId(fragment: PinCodeFragment): String? {
        return fragment.requireArguments().getString("operation_id", null)
    }

    fun pinCodeMode(fragment: PinCodeFragment): AuthorizationEasyMethodsActivity.PinCodeMode {
        return fragment.requireArguments().getSerializable("pin_code_mode") as AuthorizationEasyMethodsActivity.PinCodeMode
    }
}
