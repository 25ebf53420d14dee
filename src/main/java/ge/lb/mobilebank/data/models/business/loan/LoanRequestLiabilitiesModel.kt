/*
 * Describes one liability: an amount with currency, loan type and institute ids.
 */
package ge.lb.mobilebank.data.models.business.loan

data class LoanRequestLiabilitiesModel(
    val amount: Double,
    val currencyId: Int,
    val loanTypeId: Int,
    val financialInstituteId : Int
)
