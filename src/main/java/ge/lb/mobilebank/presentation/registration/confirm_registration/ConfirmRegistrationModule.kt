package ge.lb.mobilebank.presentation.registration.confirm_registration

import android.os.Bundle
import ge.lb.mobilebank.presentation.registration.RegistrationData

/**
 * Reads ConfirmRegistrationActivity's extras (the key UserRegistrationFragment uses for the same
 * data); its start/launch must write this key.
 */
class ConfirmRegistrationModule {

    fun getIntentExtras(activity: ConfirmRegistrationActivity): Bundle = activity.intent.extras ?: Bundle()

    fun getRegistrationData(bundle: Bundle): RegistrationData = bundle.getParcelable("REGISTRATION_DATA")!!
}
