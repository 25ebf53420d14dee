/*
 * Presents the automatic payments screen by syncing standing orders on first attach. Each Boolean
 * the sync emits goes to view.setLoading, and completion calls showContent. The two constructor
 * flags only answer the activity's queries about back navigation and the starting page.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import transfer.usecase.SyncBillingUseCase

class AutomaticPaymentsPresenter(
        private val refreshDashboard: Boolean, private val standingOrder: Boolean,
        private val localDataProvider: LocalDataProvider,
        private val downloadAutomaticPaymentsInteractor: SyncBillingUseCase)
    : BasePresenter<AutomaticPaymentsView>() {

    /**
     * The activity compares this code with Lang.ENGLISH.type.
     */
    fun getLanguage(): String? = localDataProvider.getLanguageCode()

    fun isRefreshDashboard() = refreshDashboard

    fun isStandingOrder() = standingOrder

    override fun onFirstAttach() {
        super.onFirstAttach()
        // view!! requires a view to be attached when onFirstAttach runs, and the observer is built
        // against that view.
        val disp = downloadAutomaticPaymentsInteractor.syncStandingOrders()
            .subscribeWith(object : SecureBaseObserver<Boolean>(view!!, false) {

                override fun onData(data: Boolean) {
                    view?.setLoading(data)
                }

                override fun onComplete() {
                    super.onComplete()
                    view?.showContent()
                }
            })
        addDisposable(disp)
    }

    /**
     * The info action only switches the view to its info page.
     */
    fun onInfoClicked() {
        view?.showEmptyState()
    }

}
