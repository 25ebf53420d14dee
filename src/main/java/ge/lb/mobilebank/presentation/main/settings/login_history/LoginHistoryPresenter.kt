/*
 * Loads the login history in pages of 15 and keeps the current date range and client-name query.
 * fetchHistory requests offset 0 and either replaces the list or shows the empty state.
 * fetchNextPage uses the view's row count as the offset and appends only non-empty pages. Filter
 * changes, reloads and the first attach all restart from the first page.
 */
package ge.lb.mobilebank.presentation.main.settings.login_history

import app.user.interactor.GetLoginHistoryInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.identity.LoginHistoryModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class LoginHistoryPresenter(
    private val getLoginHistoryInteractor: GetLoginHistoryInteractor
) : BasePresenter<LoginHistoryView>() {

    /**
     * For example, after two pages (30 rows) the next request uses offset 30 and limit 15.
     */
    private val pageSize = 15

    /**
     * These are null until applyFilter sets them. They persist across reloads, paging and
     * reopening the filter screen.
     */
    private var startDate: String? = null

    private var endDate: String? = null

    private var clientName: String? = null

    private fun fetchHistory() {

        val disposable = getLoginHistoryInteractor.getLoginHistory(
            dateFrom = startDate,
            dateTo = endDate,
            query = clientName,
            limit = pageSize,
            offset = 0
        )
            .subscribeWith(object : SecureBaseObserver<List<LoginHistoryModel>>(view!!) {

                override fun onNoContent() {
                    view?.showEmptyState()
                }

                override fun onData(response: List<LoginHistoryModel>) {
                    view?.displayHistory(response)
                }
            })

        addDisposable(disposable)
    }

    private fun fetchNextPage() {

        val disposable = getLoginHistoryInteractor.getLoginHistory(
            dateFrom = startDate,
            dateTo = endDate,
            query = clientName,
            limit = pageSize,
            offset = view!!.getHistoryCount()
        ).subscribe(
            { loginHistory -> onHistoryLoaded(loginHistory) },
            { e -> onLoadError(e) }
        )

        addDisposable(disposable)
    }

    private fun onHistoryLoaded(loginHistory: List<LoginHistoryModel>) {
        // An empty page leaves the list unchanged.
        if (loginHistory.isNotEmpty()) {
            view?.showLoginHistory(loginHistory)
        }
    }

    private fun onLoadError(e: Throwable) {

    }

    fun reload() {
        fetchHistory()
    }

    fun openFilter() {
        // The current filter is passed on so the filter screen can start from it.
        view?.openFilter(
            startDate = startDate,
            endDate = endDate,
            clientName = clientName
        )
    }

    fun applyFilter(startDate: String?, endDate: String?, clientName: String?) {
        // The new filter replaces all three values, including with nulls, before the first page is
        // fetched again.
        this.startDate = startDate
        this.endDate = endDate
        this.clientName = clientName

        fetchHistory()
    }

    fun loadMore() {
        fetchNextPage()
    }

    override fun onFirstAttach() {
        fetchHistory()
    }
}
