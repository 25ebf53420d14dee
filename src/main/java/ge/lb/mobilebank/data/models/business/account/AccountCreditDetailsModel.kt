/*
 * Immutable holder for the terms of an account credit, such as rate, limit and overlimit value;
 * dates and validity period stay raw strings, not parsed types.
 */
package ge.lb.mobilebank.data.models.business.account

data class AccountCreditDetailsModel(
    val currency: String,
    val productId: String,
    val description: String,
    val type: String,
    val annualInterestRate: Double,
    val limit: Double,
    val activisionDate: String,
    val validityPeriod: String,
    val advencePaymentAnnualIterest: Int,
    val overlimitValue: Double,
)
