/*
 * Plain data holder for a saving account's dates, interest rate and benefit amounts, including
 * endDate and interestRate.
 */
package ge.lb.mobilebank.data.models.business.account

data class SavingDetailModel(
        val openDate: Long,
        val endDate: Long,
        val interestRate: Double,
        val receivedBenefit: Double,
        val collectedBenefit: Double,
        val benefitToReceive: Double,
        val benefitReceivePeriod: String
)
