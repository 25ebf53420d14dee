/*
 * Loads parking data for one car by sending one getParking request per provider and merging them
 * with mergeDelayError. Each successful response reaches onBalancesLoaded as it arrives, and a
 * failure is reported once, after all requests have finished.
 */
package ge.lb.mobilebank.presentation.main.cars.parking

import app.billing.payments.GetParking
import app.feature.base.BasePresenter
import io.reactivex.Single
import ge.lb.mobilebank.data.models.business.billing.ParkingModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import ge.lb.mobilebank.data.models.network.billing.CarBalanceRequest
import ge.lb.mobilebank.presentation.main.cars.CarsPresenterActions

class ParkingPresenter(
    private val carId: Int,
    private val services: ArrayList<ProviderModel>,
    private val getParkingInteractor: GetParking,
    private val carsNavigator: CarsPresenterActions
) : BasePresenter<ParkingView>() {

    private var loadedCount = 0
    private var navigated = false

    override fun onFirstAttach() {
        addDisposable(
            Single.mergeDelayError(
                services.map {
                    getParkingInteractor.getParking(
                        CarBalanceRequest(carId, it.providerId),
                        true
                    )
                },
            ).subscribe(
                ::onBalancesLoaded,
                ::onBalancesFailed,
            )
        )
    }

    private fun onBalancesLoaded(list: List<ParkingModel>) {
        view?.showParkings(list)
        loadedCount++
        updateLoadingState(false)
        // Only the first successful response restores the selected page.
        if (!navigated) {
            navigated = true
            carsNavigator.restoreSelectedPage()
        }
    }

    private fun onBalancesFailed(throwable: Throwable) {
        updateLoadingState(true)
    }

    private fun updateLoadingState(hasError: Boolean) {
        // Progress ends when every provider has answered, or on the delayed error once all
        // requests are done. For example, with 3 providers and 1 failing, loadedCount reaches 2,
        // progress is hidden on the error and no empty state is shown. With 3 failures,
        // loadedCount stays 0 and the empty state appears.
        if (hasError || loadedCount == services.size) {
            view?.hideProgress()
            if (loadedCount == 0) {
                view?.showEmptyState()
            }
        }
    }

    fun onPenaltyRequested() {
        view?.openPenaltyScreen(carId, services)
    }
}
