/*
 * Wraps a single non-null Long id in an immutable data class.
 */
package ge.lb.mobilebank.data.models.business.loan

data class LoanRequestResendOtpModel(
    val id: Long
)
