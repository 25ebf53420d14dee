/*
 * Drives the task list in pages of 30. The first attach and each pull-to-refresh load from offset
 * 0 and replace the list. loadMore requests the page that starts after the tasks already shown and
 * appends it.
 */
package ge.lb.mobilebank.presentation.main.payment_orders

import app.feature.base.BasePresenter
import app.transaction.TasksPageFetcher
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.feed.CurrentTaskItem

class PaymentOrdersPresenter internal constructor(
    private val getCurrentTasksInteractor: TasksPageFetcher,
    private val refreshDashboard: Boolean
) : BasePresenter<PaymentOrdersView>() {

    private val pageSize = 30

    override fun onFirstAttach() {
        loadTasks()
    }

    /**
     * Returns the constructor flag unchanged; the activity checks it on back.
     */
    fun shouldRefreshDashboard(): Boolean = refreshDashboard

    fun loadMore() {
        loadNewTasks()
    }

    fun refreshTasks() {
        loadTasks()
    }

    private fun loadTasks() {
        addDisposable(getCurrentTasksInteractor.loadTasksPage(0, pageSize)
                .subscribeWith(object : SecureBaseObserver<List<Pair<String, List<CurrentTaskItem>>>>(view!!) {

                    override fun onData(response: List<Pair<String, List<CurrentTaskItem>>>) {
                        view?.showTasks(response)
                        view?.setEmptyStateVisible(false)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }

                    // An empty first page shows the empty state; onData hides it again once a
                    // later load returns tasks.
                    override fun onNoContent() {
                        view?.setEmptyStateVisible(true)
                    }
                }))
    }

    private fun loadNewTasks() {
        view?.setProgressVisible(true)
        // The offset is the number of task rows, with headers excluded. For example, with 30 tasks
        // under 2 date headers the next request is offset 30, size 30.
        addDisposable(getCurrentTasksInteractor.loadTasksPage(view!!.getTaskCount(), pageSize)
                .subscribeWith(object : SecureBaseObserver<List<Pair<String, List<CurrentTaskItem>>>>(view!!, false) {

                    override fun onData(response: List<Pair<String, List<CurrentTaskItem>>>) {
                        // An empty page is skipped because the adapter's append reads the first
                        // group and would fail on an empty list.
                        if (response.isNotEmpty()) view?.addTasks(response)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.setProgressVisible(false)
                    }
                }))
    }
}
