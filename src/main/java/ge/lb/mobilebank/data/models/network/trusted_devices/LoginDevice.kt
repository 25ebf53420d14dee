/*
 * Holds one login device entry as Gson deserializes it, with each property bound to its JSON key
 * through @SerializedName.
 */
package ge.lb.mobilebank.data.models.network.trusted_devices

import com.google.gson.annotations.SerializedName

/**
 * Time values come in two widths: created and lastLogin are Int, while trustEnabled and
 * trustExpires are Long.
 */
data class LoginDevice(
    @SerializedName("created")
    val created: Int,

    @SerializedName("deviceName")
    val deviceName: String,

    @SerializedName("deviceOS")
    val deviceOS: String,

    @SerializedName("id")
    val id: String,

    @SerializedName("isCurrent")
    val isCurrent: Boolean,

    @SerializedName("isTrusted")
    val isTrusted: Boolean,

    @SerializedName("lastLogin")
    val lastLogin: Int,

    @SerializedName("trustEnabled")
    val trustEnabled: Long,

    @SerializedName("trustExpires")
    val trustExpires: Long,
)
