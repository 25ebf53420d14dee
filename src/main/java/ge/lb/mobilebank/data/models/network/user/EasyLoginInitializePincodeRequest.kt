/*
 * Request body with an encoded public key and device id, plus an operationId that may be null.
 */
package ge.lb.mobilebank.data.models.network.user

data class EasyLoginInitializePincodeRequest(
    val operationId: String?,
    val publicKeyEncoded: String,
    val deviceId: String,
)
