/*
 * Pairs a validation id and a payment id with a status string and a success flag.
 */
package ge.lb.mobilebank.data.models.network.validation

data class ValidationStatusResponse(
    val validationId: String,
    val paymentId: String,
    val status: String,
    val succeed: Boolean,
)
