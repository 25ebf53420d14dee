/*
 * Holds a single operationId string and nothing else.
 */
package ge.lb.mobilebank.data.models.network.billing

data class ResendUtilityOtpRequestModel(
    val operationId: String
)
