/*
 * Loads the dashboard and, when Google Pay is available, the cards eligible for it, and pushes
 * both to the attached view. The dashboard subscription goes to the base presenter's disposables.
 * The card-token subscription is kept in its own field and disposed after its first result or on
 * detach.
 */
package ge.lb.mobilebank.presentation.main.dashboard

import android.util.Log

import app.account.usecase.GpayCardTokenFilter
import app.account.usecase.RefreshAccountsUseCase
import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.repository.factory.DashboardUseCase

import io.reactivex.disposables.Disposable

import javax.inject.Inject

class DashboardPresenter @Inject constructor(
        private val downloadAccountsInteractor: RefreshAccountsUseCase,
        private val downloadDashboardInteractor: DashboardUseCase,
        private val localDataProvider: LocalDataProvider,
        private val gPayGetWalletTokensInteractor: GpayCardTokenFilter
) : BasePresenter<DashboardView>() {

    private var disposable: Disposable? = null

    override fun onFirstAttach() {
        // Read once, before the refresh, and used inside its callback.
        val isGooglePayAvailable = localDataProvider.isGooglePayAvailable()
        downloadAccountsInteractor.refreshAccounts {
            if (isGooglePayAvailable) {
                // Keeps active cards whose flag is true, so null counts as false, and keeps only
                // the first card for each masked PAN.
                val cards = it.flatMap { it.cards }
                        .filter { it.active && it.canHaveGooglePay == true }
                        .distinctBy { it.maskedPan }
                disposable = gPayGetWalletTokensInteractor.getCardsWithTokens(cards)
                        .subscribe { cardsWithToken ->
                            view?.showGooglePayCards(ArrayList(cardsWithToken))
                            if (disposable?.isDisposed == false) disposable?.dispose()
                        }
            }
        }
        val dashboardDisposable = downloadDashboardInteractor.getDashboard()
                .subscribe({
                    // The tabs are built before the success broadcast goes out.
                    view?.showDashboard(it)
                    view?.showError(false)
                }, {
                    Log.e("error", "dashboard")
                    view?.showError(true)
                })
        addDisposable(dashboardDisposable)
    }

    /**
     * The fragment compares this with the Georgian language type to choose the tab mode.
     */
    fun getLanguage() = localDataProvider.getLanguage()

    override fun onDetach() {
        super.onDetach()
        if(disposable?.isDisposed == false) disposable?.dispose()
        disposable = null
    }
}
