/*
 * Carries a single exchangeRate as a Double, so fractional rates fit.
 */
package ge.lb.mobilebank.data.models.network.remittance

data class RateResponse(
    val exchangeRate: Double,
)
