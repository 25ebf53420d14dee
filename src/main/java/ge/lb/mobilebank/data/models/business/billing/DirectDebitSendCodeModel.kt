package ge.lb.mobilebank.data.models.business.billing

/**
 * Request and response of the direct-debit send-code call; the server fills validationId.
 */
data class DirectDebitSendCodeModel(
    val contextId: String,
    val identifier: String,
    val amount: Double?,
    val serviceName: String,
    val validationId: String? = null
)
