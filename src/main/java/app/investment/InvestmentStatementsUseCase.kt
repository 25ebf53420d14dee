/*
 * Loads the statements for one investment and turns them into date-labelled groups of renderers.
 * The repository Single is mapped through groupByDate, subscribed on the io scheduler, and its
 * result delivered on the Android main thread.
 */
package app.investment

import app.repository.InvestmentService
import ge.lb.mobilebank.data.models.business.investment.InvestmentStatementModel
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.parseDayMonthYear
import ge.lb.mobilebank.presentation.main.accounts.states.DepositStatementRenderer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InvestmentStatementsUseCase(
    private val investmentRepository: InvestmentService
) {
    fun getInvestmentStatementsGrouped(id: Long)
            : Single<List<Pair<String, List<DepositStatementRenderer>>>> {
        return investmentRepository.getInvestmentStatements(id)
            .map { groupByDate(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    // Groups statements by their formatted transaction date, newest group first.
    private fun groupByDate(list: List<InvestmentStatementModel>)
            : List<Pair<String, List<DepositStatementRenderer>>> {
        // Each group keeps its statements in input order. Sorting parses each label back into a
        // date, so groups are ordered by date rather than by text. An empty list gives an empty
        // result.
        return list.asSequence()
            .map { DepositStatementRenderer(it) }
            .groupBy { it.statement.transactionDate.formatDayMonthYear() }
            .toList()
            .sortedByDescending { it.first.parseDayMonthYear() }
    }
}
