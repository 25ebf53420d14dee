/*
 * Reads the RegistrationData that ActivityRegistrationDisclaimer.start stores under
 * "REGISTRATION_DATA". Both methods throw if the extras or the value are missing.
 */
package ge.lb.mobilebank.presentation.registration.disclaimer

import android.os.Bundle
import ge.lb.mobilebank.presentation.registration.RegistrationData

class RegistrationDataReader {
  fun getIntentExtras(activity: ActivityRegistrationDisclaimer): Bundle {
    return activity.intent.extras!!
  }

  fun getRegistrationData(bundle: Bundle): RegistrationData {
    return bundle.getParcelable("REGISTRATION_DATA")!!
  }
}
