package ge.lb.mobilebank.data.models.network.loan

/**
 * Request model for sending an SMS for a loan offer.
 *
 * @property requestId The ID of the registered application.
 */
data class LoanOfferSMSRequest(
    val requestId: String
)
