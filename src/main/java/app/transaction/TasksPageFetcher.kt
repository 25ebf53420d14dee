/*
 * Loads one page of tasks limited to a fixed set of statuses and turns it into date sections for
 * the feed. The page index and size pass straight to the repository. Each page is mapped by
 * groupByRegDate into pairs of a formatted date and that date's task items, then delivered on the
 * Android main thread.
 */
package app.transaction

import app.repository.TransactionApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ge.lb.mobilebank.data.models.business.transaction.CurrentTaskModel
import ge.lb.mobilebank.data.models.business.transaction.TaskStatus
import ge.lb.mobilebank.presentation.helper.formatDayMonthYear
import ge.lb.mobilebank.presentation.helper.parseDayMonthYear
import ge.lb.mobilebank.presentation.main.feed.CurrentTaskItem

class TasksPageFetcher(
        private val transactionRepository: TransactionApi
) {

    fun loadTasksPage(page: Int, size: Int): Single<List<Pair<String, List<CurrentTaskItem>>>> {

        // Asks only for tasks in these nine statuses, sending each status's server value. The
        // grouping map sits before observeOn, so it runs on the thread the repository emits on,
        // not after the hop to the main thread.
        return transactionRepository
            .getTasks(
                status = listOf(
                        TaskStatus.PENDING.server,
                        TaskStatus.COMPLETED.server,
                        TaskStatus.CANCELED.server,
                        TaskStatus.SEND_BANK_APPROVAL.server,
                        TaskStatus.WAIT_BANK_APPROVAL.server,
                        TaskStatus.WAIT_AML_SCAN.server,
                        TaskStatus.WAIT_AML_CHECK.server,
                        TaskStatus.SEND_TRAN_FILTER.server,
                        TaskStatus.WAIT_TRAN_FILTER.server
                ),
                pageIndex = page,
                pageSize = size
            )
                .map(::groupByRegDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // Groups tasks by their formatted registration date, newest date first
    private fun groupByRegDate(list: List<CurrentTaskModel>): List<Pair<String, List<CurrentTaskItem>>> {

        // Keys are formatted date strings, so tasks whose dates format the same share a section,
        // and sorting parses each key back to order the sections. Within a section, tasks keep
        // their server order. For example, two tasks formatting to one day and one task on the
        // previous day give two pairs, the later day first. An empty list gives an empty result.
        list
                .asSequence()
                .map(::CurrentTaskItem)
                .groupBy { it.currentTaskModel.regDate.formatDayMonthYear() }
                .toList()
                .sortedByDescending { it.first.parseDayMonthYear() }
                .let { return it }
    }

}
