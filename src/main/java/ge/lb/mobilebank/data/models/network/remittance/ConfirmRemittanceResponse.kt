/*
 * Carries a single status string; the data class adds equality and copy.
 */
package ge.lb.mobilebank.data.models.network.remittance

data class ConfirmRemittanceResponse(
    val status: String,
)
