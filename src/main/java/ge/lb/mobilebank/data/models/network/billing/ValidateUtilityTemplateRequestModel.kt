/*
 * Pairs an operationId with an otp value for validating a utility template.
 */
package ge.lb.mobilebank.data.models.network.billing

data class ValidateUtilityTemplateRequestModel(
    val operationId: String,
    val otp: String
)
