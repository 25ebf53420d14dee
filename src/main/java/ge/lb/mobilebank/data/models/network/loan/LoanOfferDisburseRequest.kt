package ge.lb.mobilebank.data.models.network.loan

/**
 * Request model for disbursing a loan offer.
 *
 * @property requestId The ID of the request.
 * @property twoFactorCode The 2FA code (optional).
 * @property validationId The 2FA validation ID (optional).
 */
data class LoanOfferDisburseRequest(
    val requestId: String,
    val twoFactorCode: String?,
    val validationId: String?
)
