/*
 * Pairs an operation identifier with a one-time code to check.
 */
package ge.lb.mobilebank.data.models.business.loan

data class LoanRequestCheckOtpModel(
    val operationId: Long,
    val code: String
)
