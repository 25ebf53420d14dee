/*
 * Value object for a transfer confirmation; validationId and payType may be null.
 */
package ge.lb.mobilebank.data.models.network.id_phone_transfer

data class ConfirmIDPhoneTransferRequest(
    val paymentId: String,
    val description: String,
    val twoFactorCode: String,
    val validationId: String?,
    val payType: String?,
)
