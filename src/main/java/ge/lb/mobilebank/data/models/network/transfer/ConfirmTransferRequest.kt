/*
 * Carries a transfer confirmation keyed by paymentsId, and only validationId is mutable, so it can
 * be set after construction.
 */
package ge.lb.mobilebank.data.models.network.transfer

data class ConfirmTransferRequest(
    val paymentsId: String,
    val description: String? = null,
    val additional: String? = null,
    val twoFactorCode: String? = null,
    val senderDocumentIssuerCountryCode: String? = null,
    var validationId: String? = null
)
