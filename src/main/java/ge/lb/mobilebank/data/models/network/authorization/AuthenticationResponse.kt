/*
 * Token response body; Gson maps its four snake_case JSON keys onto these camel-case properties.
 */
package ge.lb.mobilebank.data.models.network.authorization

import com.google.gson.annotations.SerializedName

data class AuthenticationResponse(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: Long,
)
