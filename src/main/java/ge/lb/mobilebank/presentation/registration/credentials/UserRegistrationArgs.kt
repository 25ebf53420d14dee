/*
 * Reads the RegistrationData a UserRegistrationFragment was created with from its arguments, under
 * the key its newInstance writes.
 */
package ge.lb.mobilebank.presentation.registration.credentials

import android.os.Bundle
import ge.lb.mobilebank.presentation.registration.RegistrationData

class UserRegistrationArgs {

    fun arguments(userRegistrationFragment: UserRegistrationFragment): Bundle =
        userRegistrationFragment.requireArguments()

    fun registrationData(bundle: Bundle): RegistrationData =
        bundle.getParcelable<RegistrationData>("REGISTRATION_DATA")!!
}
