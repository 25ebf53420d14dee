/*
 * Request body that links an operation id to a session id.
 */
package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * Being internal, it can be used only inside this module.
 */
internal data class StartVerificationSessionRequest (
    @SerializedName("operationId")
    val operationId: String,
    @SerializedName("sessionId")
    val sessionId: String
)
