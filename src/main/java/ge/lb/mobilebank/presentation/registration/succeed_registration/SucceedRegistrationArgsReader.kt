/*
 * Reads the success screen's launch extras, username and isFromOutside, using the keys start
 * writes. Missing extras or a missing username throw; a missing flag reads false.
 */
package ge.lb.mobilebank.presentation.registration.succeed_registration

import android.os.Bundle

class SucceedRegistrationArgsReader {
    fun extractExtras(activity: SucceedRegistrationActivity): Bundle {
        return activity.intent.extras!!}
    fun readUsername(bundle: Bundle): String {
        return bundle.getString("LIBERTY_USERNAME")!!}
    fun readIsFromOutside(bundle: Bundle): Boolean {
        return bundle.getBoolean("IS_FROM_OUTSIDE")}}
