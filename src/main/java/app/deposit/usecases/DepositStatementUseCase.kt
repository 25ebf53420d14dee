/*
 * Turns the raw statement list for one deposit into day-grouped display items. The repository call
 * comes first, then mapping and grouping, then the result is delivered on the main thread. Each
 * group is labelled by its formatted transaction date.
 */
package app.deposit.usecases

import app.repository.DepositService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.deposit.DepositStatementModel
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.parseDayMonthYear
import ge.lb.mobilebank.presentation.main.feed.DepositStatementItem

class DepositStatementUseCase(private val depositRepository: DepositService) {

    // Groups statements by formatted transaction date, newest date first
    private fun groupStatementsByDate(
        currency: String,
        list: List<DepositStatementModel>
    ): List<Pair<String, List<DepositStatementItem>>> {
        // Each model is wrapped with the same currency. For three statements where two share a
        // formatted date, the result is two pairs, and the shared one holds both items in input
        // order. Groups are ordered by the value parseDayMonthYear gives for each label, not by
        // the label text.
        return list
            .map { DepositStatementItem(it, currency) }
            .groupBy { it.statement.transactionDate.formatDayMonthYear() }
            .toList()
            .sortedByDescending { it.first.parseDayMonthYear() }
    }

    /**
     * The refresh flag is passed to the repository unchanged.
     */
    fun getStatements(
        depositId: Int,
        currency: String,
        refresh: Boolean
    ): Single<List<Pair<String, List<DepositStatementItem>>>> {
        // The map step comes before observeOn, so grouping runs on the thread the repository emits
        // on, not on the main thread.
        return depositRepository.getDepositStatements(depositId, refresh)
            .map { groupStatementsByDate(currency, it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
