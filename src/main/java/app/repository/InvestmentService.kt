/*
 * Declares investment calls that mix reactive fetching with synchronous members that set a list of
 * investments, read one item and clear them.
 */
package app.repository

import ge.lb.mobilebank.data.models.business.investment.InvestmentModel
import ge.lb.mobilebank.data.models.business.investment.InvestmentStatementModel
import ge.lb.mobilebank.data.models.business.investment.RenameInvestmentModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * fetchInvestments returns Single and getInvestments Flowable; the remaining synchronous methods work on
 * stored investments.
 */
interface InvestmentService {

    fun fetchInvestments(): Single<List<InvestmentModel>>
     fun getInvestments(): Flowable<List<InvestmentModel>>
    /**
     * Nullable return, so callers must handle an investNumber with no match.
     */
    fun getInvestment(investNumber: Long): InvestmentModel?
    fun getInvestmentStatements(investNumber: Long): Single<List<InvestmentStatementModel>>
    fun renameInvestment(investmentModel: RenameInvestmentModel): Completable
    fun setInvestments(list: List<InvestmentModel>)
    fun clearInvestments()
}
