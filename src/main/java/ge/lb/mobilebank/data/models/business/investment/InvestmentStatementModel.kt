/*
 * Holds a single statement entry: its date, received benefit, deposited amount, balance and
 * currency.
 */
package ge.lb.mobilebank.data.models.business.investment

data class InvestmentStatementModel(
    val transactionDate: Long,
    val receivedBenefitAmount: Double,
    val depositedAmount: Double,
    val balance: Double,
    val currency: String
)
