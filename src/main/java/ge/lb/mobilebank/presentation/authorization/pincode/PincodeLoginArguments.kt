/*
 * Reads the PIN login screen's Bundle arguments: a serialized mode, plus an optional operation id
 * and an optional biometric signature string.
 */
package ge.lb.mobilebank.presentation.authorization.pincode

import android.os.Bundle

class PincodeLoginArguments {
    fun getFragmentArguments(fragment: PinCodeLoginFragment): Bundle { return fragment.requireArguments() }

    /**
     * A missing mode key makes this non-null cast throw.
     */
    fun getPinCodeLoginMode(bundle: Bundle): PinCodeLoginFragment.PinCodeMode { return bundle.getSerializable("pin_code_mode") as PinCodeLoginFragment.PinCodeMode }

    fun getOperationId(bundle: Bundle): String? { return bundle.getString("operationId") }

    fun getBiometricSignature(bundle: Bundle): String? { return bundle.getString("biometric_signature") }
}
