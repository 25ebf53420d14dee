/*
 * Request body with a required device id; method is PinCode unless a caller passes another value.
 */
package ge.lb.mobilebank.data.models.network.user

data class EasyLoginRemoveRequest(
    val method: String = "PinCode",
    val deviceId: String
)
