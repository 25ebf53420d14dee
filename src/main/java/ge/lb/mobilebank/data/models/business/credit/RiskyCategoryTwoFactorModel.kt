/*
 * Holds three required strings: session id, two-factor type and validation id.
 */
package ge.lb.mobilebank.data.models.business.credit

data class RiskyCategoryTwoFactorModel(
    val sessionId: String,
    val twoFactorType: String,
    val validationId: String,
)
