/*
 * Groups loans, deposits, credits and investments into one immutable value, with one list for each
 * product kind.
 */
package ge.lb.mobilebank.data.models.business

import ge.lb.mobilebank.data.models.business.credit.CreditModel
import ge.lb.mobilebank.data.models.business.deposit.DepositModel
import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import ge.lb.mobilebank.data.models.business.loan.LoanModel

/**
 * As a data class, its equality and copy cover all four lists, compared element by element.
 */
data class DashboardModel(
    val loans: List<LoanModel>,
    val deposits: List<DepositModel>,
    val credits: List<CreditModel>,
    val investments: List<InvestmentModel>
)
