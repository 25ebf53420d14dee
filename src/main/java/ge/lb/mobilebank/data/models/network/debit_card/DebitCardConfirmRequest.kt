/*
 * Holds a request id with an optional two-factor code and validation id.
 */
package ge.lb.mobilebank.data.models.network.debit_card

/**
 * Only validationId is var, so it can be reassigned after construction.
 */
data class DebitCardConfirmRequest(
    val requestId: String,
    val twoFactorCode: String?,
    var validationId: String?)
