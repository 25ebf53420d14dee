package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * Tells the server that an identity-check session began for the operation (resultId).
 */
data class StartPhoneVerificationSessionRequest(
    @SerializedName("resultId")
    val resultId: String,
    @SerializedName("authToken")
    val authToken: String
)
