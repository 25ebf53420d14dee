/*
 * Reads the registration data back out of the fragment's arguments under the same fixed key.
 * requireArguments throws when there are no arguments, and !! throws when the key holds nothing.
 */
package ge.lb.mobilebank.presentation.registration.provider.second

import android.os.Bundle
import ge.lb.mobilebank.presentation.registration.RegistrationData

class SecondRegistrationStateMapperHolder {
	fun getArguments(fragment: SecondRegistrationStateMapper): Bundle = fragment.requireArguments()

	fun getRegistrationData(bundle: Bundle): RegistrationData =
			bundle.getParcelable("REGISTRATION_DATA")!!
}
