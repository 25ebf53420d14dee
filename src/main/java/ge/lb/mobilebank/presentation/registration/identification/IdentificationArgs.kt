/*
 * Gets the fragment's argument bundle and reads back the RegistrationData that newInstance stores
 * under "REGISTRATION_DATA". If that entry is missing, this throws.
 */
package ge.lb.mobilebank.presentation.registration.identification

import android.os.Bundle
import ge.lb.mobilebank.presentation.registration.RegistrationData

class IdentificationArgs {

    fun provideArguments(fragment: IdentificationFragment): Bundle {
        return fragment.requireArguments()
    }

    fun provideRegistrationData(bundle: Bundle): RegistrationData {
        return bundle.getParcelable<RegistrationData>("REGISTRATION_DATA")!!
    }
}
