package app.repository

import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import ge.lb.mobilebank.data.models.business.investment.InvestmentStatementModel
import ge.lb.mobilebank.data.models.business.investment.RenameInvestmentModel
import g.a.b_2
import g.a.f_2
import g.a.w

/**
 * fetchInvestments returns w and getInvestments f_2; the remaining synchronous methods work on
 * stored investments.
 */
interface InvestmentService {

    fun fetchInvestments(): w<List<InvestmentModel>>
     fun getInvestments(): f_2<List<InvestmentModel>>
    /**
     * Returns null when the number is not among the stored investments.
     */
    fun getInvestment(investNumber: Long): InvestmentModel?
    fun getInvestmentStatements(investNumber: Long): w<List<InvestmentStatementModel>>
    fun renameInvestment(investmentModel: RenameInvestmentModel): b_2
    fun setInvestments(list: List<InvestmentModel>)
    /**
     * Clears the stored investments, so getInvestment returns null afterwards until they are set
     * again.
     */
    fun clearInvestments()
}
