/*
 * Reads back the intent extras PincodeActivity.start writes, using the same keys. getArguments
 * throws when extras are absent, and getPincodeMode casts the serialized enum.
 */
package ge.lb.mobilebank.presentation.pincode

import android.os.Bundle

class PincodeArguments {

	fun getArguments(activity: PincodeActivity) = activity.intent.extras!!

	fun getBiometricSignature(bundle: Bundle): String? = bundle.getString("biometric_signature", null)

	fun getPincodeMode(bundle: Bundle) = bundle.getSerializable("pin_code_mode") as PincodeActivity.PincodeMode

	fun getOperationId(bundle: Bundle) = bundle.getString("operation_id", null)

	fun isFromSettings(bundle: Bundle) = bundle.getBoolean("from_settings", false)

}
