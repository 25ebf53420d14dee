/*
 * Request body where only biometricSignature may be null; method, pincodeSignature and operationId
 * are required.
 */
package ge.lb.mobilebank.data.models.network.user

data class EasyLoginValidateRequest(
    val method: String,
    val biometricSignature: String?,
    val pincodeSignature: String,
    val operationId: String
)
