/*
 * Gson-mapped reply to an approve operation, holding the operation id, the approver handle, a send
 * limit and a validation id.
 */
package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * `sendLimit` reads as 0 when the JSON leaves it out.
 */
data class ApproveOperationResponse(
    @SerializedName("id")
    var id: String,
    @SerializedName("approverHandle")
    var approverHandle: String,
    @SerializedName("sendLimit")
    var sendLimit: Int=0,
    @SerializedName("validationId")
    var validationId: String,
)
