/*
 * Request body that submits a user's contact details.
 */
package ge.lb.omnichannelmobilemodule.language.dto.verification

import com.google.gson.annotations.SerializedName

/**
 * `phoneNumber` may be null, while `address` and `email` must be given.
 */
data class UserContactInfoRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("address")
    val address: String,
    @SerializedName("email")
    val email: String
)
