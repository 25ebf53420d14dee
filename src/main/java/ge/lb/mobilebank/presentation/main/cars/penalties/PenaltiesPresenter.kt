package ge.lb.mobilebank.presentation.main.cars.penalties

import app.billing.payments.GetPenalties
import app.feature.base.BasePresenter

import ge.lb.mobilebank.data.models.business.billing.PenaltyModel

import io.reactivex.Single

class PenaltiesPresenter(
        private val carId: Int,
        private val penalties:List<Int>,
        private val getPenaltiesInteractor: GetPenalties
) : BasePresenter<PenaltiesView>()
{
    /**
     * Counts successful responses; compared with penalties.size to know when all have answered.
     */
    private var loadedCount = 0

    // Once every request has answered (or when forced), the loading footer goes away;
    // the empty state is shown if nothing was loaded.
    private fun updateViewState(force: Boolean)
    {
        // With N requests the footer stays until N successes, e.g. 3 ids need loadedCount == 3.
        if (!force && loadedCount != penalties.size)
            return

        view?.refreshList()

        if (loadedCount == 0)
            view?.showContent()
    }

    private fun onPenaltiesLoaded(penalties: List<PenaltyModel>)
    {
        view?.showPenalties(penalties)
        ++loadedCount
        updateViewState(false)
    }

    /**
     * mergeDelayError reports an error only after every other source has finished, so forcing here
     * ends loading once all answers are in.
     */
    private fun onPenaltiesError(err: Throwable)
    {
        updateViewState(true)
    }

    fun continueWithSelected()
    {
        // Asserts the view is attached; only reached from a click on that view.
        val selected = view!!.getSelectedPenalties()
        view?.openSelectAccount(selected)
    }

    fun onSelectionChanged(checked: Boolean)
    {
        view?.setPayButtonVisible(checked)
    }

    fun openPenaltyInfo()
    {
        view?.openPenaltyActivity()
    }

    protected override fun onFirstAttach()
    {
        // One request per penalty id; an empty list gives no sources.
        val singles = penalties.map { getPenaltiesInteractor.getPenalties(carId, it) }
        addDisposable(
                Single.mergeDelayError(singles)
                        .subscribe({ penalties: List<PenaltyModel> -> onPenaltiesLoaded(penalties) }, { err: Throwable -> onPenaltiesError(err) }, { if (penalties.isEmpty()) updateViewState(true) })
        )
    }

    // The page's view made again (the cars pager given a new adapter, a car swiped back to) has an empty list, and
    // detaching dropped any load still running: the fines load again.
    override fun onNextAttach()
    {
        loadedCount = 0
        onFirstAttach()
    }
}
