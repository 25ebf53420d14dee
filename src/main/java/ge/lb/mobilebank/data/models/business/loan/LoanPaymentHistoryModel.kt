/*
 * Holds the totals of a loan's past payments, split by category, a flag for subsidized information
 * and the list of individual payment records; it is a plain value holder with no logic.
 */
package ge.lb.mobilebank.data.models.business.loan

import ge.lb.mobilebank.data.models.business.PaymentRecordModel

data class LoanPaymentHistoryModel(
    val totalPaymentAmount: Double,
    val totalDisbursementsAmount: Double,
    val totalInsurancePaymentsAmount: Double,
    val totalInterestPaymentsAmount: Double,
    val totalPenaltiesAmount: Double,
    val totalPrepaymentFees: Double,
    val totalPrincipalPaymentsAmount: Double,
    val totalCommissionPaymentsAmount: Double,
    val totalUnusedAmountFees: Double,
    val hasSubsidizedInfo: Boolean,
    val payments: List<PaymentRecordModel>
)
