/*
 * Carries a two-factor type with validation and session ids.
 */
package ge.lb.mobilebank.data.models.business.loan

data class LoanRequestLBSecurityResponseModel(
    val twoFactorType: String,
    val validationId: String,
    val sessionId : String
)
