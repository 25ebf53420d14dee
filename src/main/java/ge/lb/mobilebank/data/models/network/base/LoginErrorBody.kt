/*
 * Login error payload read by Gson, where SerializedName maps the snake_case JSON keys onto
 * camelCase fields.
 */
package ge.lb.mobilebank.data.models.network.base

import com.google.gson.annotations.SerializedName

data class LoginErrorBody(
    var error: String,
    @SerializedName("error_description")
    var errorDescription: String?,
    var code: String?,
    @SerializedName("approve_type")
    val approveType: String?,
    @SerializedName("operation_id")
    val operationId: String?,
    @SerializedName("personal_number")
    val personalNumber: String?,
    @SerializedName("phone_number")
    val phoneNumber: String?,
    @SerializedName("approve_methods")
    val approveMethods: List<ApproveMethods?>?,
)
