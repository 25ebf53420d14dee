package ge.lb.mobilebank.data.models.network.billing

/**
 * Represents the request body for getting commissions for utility payment.
 */
data class UtilityPaymenCommissionRequest(
    /** Id of the account that the user wants to use for the payment. */
    val accountId: Int,
    /** Payments to be made. */
    val orders: List<UtilityPaymentOrder>,
    val autoSendOTP: Boolean = false
)
