/*
 * Lets the caller fetch the fragment's Bundle once and pass it to each getter, each of which reads
 * one key named in the companion object.
 */
package ge.lb.mobilebank.presentation.digipass.pin

import android.os.Bundle

/**
 * Reads the arguments of [PinCodeFragment] from its Bundle.
 *
 * `from_dummy` defaults to `false` when absent.
 */
class RalriVelArguments {

    /**
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments.
     */
    fun getFragmentArguments(fragment: PinCodeFragment): Bundle = fragment.requireArguments()

    fun isFromDummy(bundle: Bundle): Boolean = bundle.getBoolean(FROM_DUMMY, false)

    /**
     * Returns null when the key is absent, as does the registration token getter below.
     */
    fun getPhoneNumber(bundle: Bundle): String? = bundle.getString(DIGITAL_PASS_PHONE_NUMBER)

    fun getRegistrationToken(bundle: Bundle): String? = bundle.getString(REGISTRATION_TOKEN)

    companion object {
        private const val FROM_DUMMY = "from_dummy"
        private const val DIGITAL_PASS_PHONE_NUMBER = "digital_pass_phone_number"
        private const val REGISTRATION_TOKEN = "registration_token"
    }
}
