/*
 * Holds a payment id paired with a validation id, both required.
 */
package ge.lb.mobilebank.data.models.network.transfer

data class SendCodeResponse(
    val paymentId: String,
    val validationId: String
)
