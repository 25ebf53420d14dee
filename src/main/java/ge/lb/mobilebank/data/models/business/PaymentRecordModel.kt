/*
 * Holds one numbered repayment entry, with its date as a String and each payment, fee and balance
 * amount as a Double; it has no parceling or other logic.
 */
package ge.lb.mobilebank.data.models.business

data class PaymentRecordModel(
    val repaymentNumber: Int,
    val repaymentDate: String,
    val disbursement: Double,
    val principalPayment: Double,
    val interestPayment: Double,
    val clientInterestPayment: Double,
    val subsidizedInterestPayment: Double,
    val insurancePayment: Double,
    val totalPayment: Double,
    val outstandingPrincipalAmount: Double,
    val penalty: Double,
    val unusedAmountFee: Double,
    val commission: Double,
    val prepaymentFee: Double
)
