/*
 * Confirmation reply holding an authy id, a device token and a phone number.
 */
package ge.lb.mobilebank.data.models.network.digital_pass

import com.google.gson.annotations.SerializedName

data class ConfirmationResponse(

    @SerializedName("authyId")
    val authyId: Int,

    @SerializedName("deviceToken")
    val deviceToken: String,

    @SerializedName("phoneNumber")
    val phoneNumber: String)
