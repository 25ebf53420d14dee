/*
 * Request body naming a login device by id; deviceId defaults to null when omitted.
 */
package ge.lb.mobilebank.data.models.network.trusted_devices

data class LoginDeviceTrustChangeRequest(
    val loginDeviceId: String,
    val deviceId: String? = null
)
