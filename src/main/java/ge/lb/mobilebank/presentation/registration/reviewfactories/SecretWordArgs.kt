/*
 * Pulls the RegistrationData a SecretWordSetupFragment was built with out of its arguments, under
 * the key newInstance writes.
 */
package ge.lb.mobilebank.presentation.registration.reviewfactories

import android.os.Bundle
import ge.lb.mobilebank.presentation.registration.RegistrationData

class SecretWordArgs {

    fun arguments(fragment: SecretWordSetupFragment): Bundle = fragment.requireArguments()

    fun registrationData(bundle: Bundle): RegistrationData =
        bundle.getParcelable<RegistrationData>("REGISTRATION_DATA")!!
}
