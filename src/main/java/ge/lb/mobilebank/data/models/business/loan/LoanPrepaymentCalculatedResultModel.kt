/*
 * Result of a loan prepayment calculation: date, debt components, prepayment fee and overall
 * total.
 */
package ge.lb.mobilebank.data.models.business.loan

data class LoanPrepaymentCalculatedResultModel(
    val prepaymentDate: Long,
    val principalDebt: Double,
    val penaltyDebt: Double,
    val interestDebt: Double,
    val monthlyCommissionDebt: Double,
    val prepaymentFee: Double,
    val totalDebt: Double
)
