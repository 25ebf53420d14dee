package ge.lb.mobilebank.data.models.network.loan

/**
 * Response model for getting the first payment date for a loan offer.
 *
 * @property firstPaymentDate The date of the first payment, represented as a Long.
 */
data class LoanOfferFirstPaymentDateResponse(
    val firstPaymentDate: Long
)
