/*
 * Reads the registration data a MethodChooserFragment was created with: first its arguments
 * bundle, then the parcel stored under REGISTRATION_DATA.
 */
package ge.lb.mobilebank.presentation.registration.method_chooser

import android.os.Bundle
import ge.lb.mobilebank.presentation.registration.RegistrationData

class MethodChooserArgsReader {
    fun extractArguments(fragment: MethodChooserFragment): Bundle {
        return fragment.requireArguments()}
    fun readRegistrationData(bundle: Bundle): RegistrationData {
        return bundle.getParcelable("REGISTRATION_DATA")!!}}
