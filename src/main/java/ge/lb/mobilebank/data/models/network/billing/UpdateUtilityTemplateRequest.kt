/*
 * Groups the operation id, validation id and otp string for one request.
 */
package ge.lb.mobilebank.data.models.network.billing

data class UpdateUtilityTemplateRequest(
    val operationId: String,
    val validationId: String,
    val otp: String,
)
