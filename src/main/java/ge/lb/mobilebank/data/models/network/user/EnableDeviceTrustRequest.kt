/*
 * Request body pairing a method string with an operation id, both non-null.
 */
package ge.lb.mobilebank.data.models.network.user

data class EnableDeviceTrustRequest(
    val method: String,
    val operationId: String
)
