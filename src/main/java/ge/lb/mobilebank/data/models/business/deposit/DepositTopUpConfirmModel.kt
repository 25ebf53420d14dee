/*
 * Carries a payments id, a two-factor code and a validation id as one immutable value.
 */
package ge.lb.mobilebank.data.models.business.deposit

data class DepositTopUpConfirmModel(
    val paymentsId: String,
    val twoFactorCode: String,
    val validationId: String,
)
