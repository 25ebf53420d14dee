/*
 * Gson-mapped reply to submitted contact info.
 */
package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * `requiresApprove` is false unless set, and `approveType` names the kind of approval needed.
 */
data class UserContactInfoResponse(
    @SerializedName("operationId")
    var operationId: String,
    @SerializedName("requiresApprove")
    var requiresApprove: Boolean=false,
    @SerializedName("approveType")
    var approveType: String
)
