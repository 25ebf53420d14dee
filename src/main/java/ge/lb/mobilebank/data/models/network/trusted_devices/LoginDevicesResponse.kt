/*
 * Wraps the device list, which Gson fills from the JSON key devices into loginDevices.
 */
package ge.lb.mobilebank.data.models.network.trusted_devices

import com.google.gson.annotations.SerializedName

data class LoginDevicesResponse(
    @SerializedName("devices")
    val loginDevices: List<LoginDevice>
)
