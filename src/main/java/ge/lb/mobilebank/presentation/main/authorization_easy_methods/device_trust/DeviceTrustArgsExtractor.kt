/*
 * Reads back the five arguments that ActivateDeviceTrustFragment.newInstance stores, under the
 * same keys. Each getter returns null when its key is absent, and arguments throws if the fragment
 * has no bundle.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust

import android.os.Bundle

class DeviceTrustArgsExtractor {
    fun arguments(fragment: ActivateDeviceTrustFragment) = fragment.requireArguments()

    fun methodId(bundle: Bundle) = bundle.getString("method_id", null)

    fun operationId(bundle: Bundle) = bundle.getString("operation_id", null)

    fun twoFactorType(bundle: Bundle) = bundle.getString("two_factor_type", null)

    fun loginDeviceId(bundle: Bundle) = bundle.getString("login_device_id", null)

    fun deviceId(bundle: Bundle) = bundle.getString("device_id", null)
}
