/*
 * Request body that approves contact info for an operation id.
 */
package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * `code` and `validationId` are optional and stay null unless the caller sets them.
 */
data class ApproveUserContactInfoRequest(
    @SerializedName("id")
    val id: String,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("validationId")
    val validationId: String? = null

)
