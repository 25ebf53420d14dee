/*
 * Bundles an easy-login method, an id and a signature into one request object.
 */
package ge.lb.mobilebank.data.models.network.validation

data class ApproveValidationSignatureRequest(
    val easyLoginMethod: String,
    val id: String,
    val signature: String,
)
