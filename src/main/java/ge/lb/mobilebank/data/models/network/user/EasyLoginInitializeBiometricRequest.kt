/*
 * Request body sending an encoded public key together with a required device id.
 */
package ge.lb.mobilebank.data.models.network.user

data class EasyLoginInitializeBiometricRequest(
    val publicKeyEncoded: String,
    val deviceId: String
)
