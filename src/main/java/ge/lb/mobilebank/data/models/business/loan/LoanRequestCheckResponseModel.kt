/*
 * Carries a loan request check result, including whether OTP is required.
 */
package ge.lb.mobilebank.data.models.business.loan

data class LoanRequestCheckResponseModel(
    val id : Long,
    val phoneNumber: String,
    val otpRequire : Boolean
)
