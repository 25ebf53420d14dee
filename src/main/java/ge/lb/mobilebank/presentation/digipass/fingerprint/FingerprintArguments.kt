/*
 * Reads back the registration token and phone number stored by DigipassFingerprintFragment.create,
 * returning null for a missing key.
 */
package ge.lb.mobilebank.presentation.digipass.fingerprint

import android.os.Bundle

class FingerprintArguments {

    fun requireArgs(fragment: DigipassFingerprintFragment): Bundle = fragment.requireArguments()

    fun readRegistrationToken(bundle: Bundle): String? =
        bundle.getString("registration_token")

    fun readPhoneNumber(bundle: Bundle): String? =
        bundle.getString("digital_pass_phone_number")
}
