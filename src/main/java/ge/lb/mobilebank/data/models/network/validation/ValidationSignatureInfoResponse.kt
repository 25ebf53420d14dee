/*
 * Groups an approval type, an easy-login method, two ids and a success flag with value equality.
 */
package ge.lb.mobilebank.data.models.network.validation

data class ValidationSignatureInfoResponse(
    val approveType: String,
    val easyLoginMethod: String,
    val id: String,
    val success: Boolean,
    val validationId: String,
)
