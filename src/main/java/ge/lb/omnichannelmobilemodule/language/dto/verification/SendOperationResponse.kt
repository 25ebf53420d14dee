/*
 * Gson-mapped reply to a send operation, with the same fields and keys as the approve operation
 * reply.
 */
package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * `sendLimit` reads as 0 whenever the JSON omits it.
 */
data class SendOperationResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("approverHandle")
    var approverHandle: String,
    @SerializedName("sendLimit")
    var sendLimit: Int=0,
    @SerializedName("validationId")
    var validationId: String,
)
