/*
 * Holds one investment's dates, rate, account, balances, interest amounts and option flags as a
 * data value where every field is read-only except orderIndex.
 */
package ge.lb.mobilebank.data.models.business.investment

/**
 * orderIndex is a var in the primary constructor, so reassigning it changes equals and hashCode,
 * and an instance changed while used as a hash key stops matching.
 */
data class InvestmentModel(

    val id: Long,
    val name: String,
    val typeName: String,
    val startDate: Long,
    val endDate: Long,
    val interestRate: Double,
    val currency: String,
    val accountId: Long,
    val iban: String,
    val imageUrl: String,
    val balance: Double,
    val balanceGel: Double,
    val plannedTotalInterestAmount: Double,
    val monthlyInterestAmount: Double,
    val renewalAllowed: Boolean,
    val interestAccrualPeriod: String,
    val isFillable: Boolean,
    val isCertificate: Boolean,
    val productCode: String,
    val amountAdd: Boolean,
    val violationInFull: Boolean,
    val trancheViolation: Boolean,
    val hasPaymentHistory: Boolean,
    val contractNumber: String,
    var orderIndex: Int
)
