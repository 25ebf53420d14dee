/*
 * Loads the cars and the parking and penalty providers as two independent requests started on
 * first attach, and keeps the results together with the selected car index. Either request may
 * finish first. Arriving providers are shown only if the selected car is loaded. Arriving cars
 * trigger selectCar(0), which shows providers only if they are already stored. So the tabs appear
 * once both are present.
 */
package ge.lb.mobilebank.presentation.main.cars

import app.billing.payments.GetCarProviders
import app.billing.payments.GetCars
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.data.models.network.billing.CarProvidersResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class CarsPresenter(
    private val getCarsInteractor: GetCars,
    private val getCarProvidersInteractor: GetCarProviders
) : BasePresenter<CarsView>(), CarsPresenterActions {

    private var cars: List<CarModel> = listOf()
    private var providersResponse: CarProvidersResponse? = null
    /**
     * Written by selectCar; read by loadProviders and restoreSelectedPage.
     */
    private var selectedIndex: Int = 0

    override fun onFirstAttach() {
        loadCars()
        loadProviders()
    }

    private fun loadCars() {
        addDisposable(
            getCarsInteractor
                .getCars()
                .subscribeWith(object : SecureBaseObserver<List<CarModel>>(view!!) {
                    // With no cars, the screen stays in its loading state.
                    override fun onNoContent() {
                        this@CarsPresenter.view?.showLoading()
                    }

                    override fun onData(response: List<CarModel>) {
                        cars = response
                        this@CarsPresenter.view?.showCars(response)
                        // Every load, reloads included, resets the selection to the first car.
                        selectCar(0)
                    }
                })
        )
    }

    private fun loadProviders() {
        addDisposable(
            getCarProvidersInteractor
                .getCarProviders()
                .subscribeWith(object : SecureBaseObserver<CarProvidersResponse>(view!!, false) {
                    override fun onData(response: CarProvidersResponse) {
                        providersResponse = response
                        // Cars may not be loaded yet; selectCar shows the providers once they are.
                        val car = cars.getOrNull(selectedIndex) ?: return
                        this@CarsPresenter.view?.showProviders(
                            car.id,
                            response.services,
                            response.penalties
                        )
                    }
                })
        )
    }

    fun onAddCarClicked() {
        view?.openAddCar()
    }

    fun onEditCarResult() {
        loadCars()
    }

    fun onAddCarMenuSelected() {
        view?.openAddCar()
    }

    fun onPenaltyMenuSelected() {
        view?.openPenalties()
    }

    fun onPayOnceSelected() {
        view?.openPenalties()
    }

    fun selectCar(index: Int) {
        selectedIndex = index
        providersResponse?.let {
            // An out-of-range index or an empty list shows nothing, but selectedIndex keeps the
            // new value.
            val car = cars.getOrNull(index) ?: return
            view?.showProviders(
                car.id,
                it.services,
                it.penalties
            )
        }
    }

    override fun reloadCars() {
        loadCars()
    }

    override fun restoreSelectedPage() {
        // In the activity, setCurrentPage marks the car at this index as having active parking and
        // rebuilds the card pages.
        view?.setCurrentPage(selectedIndex)
    }
}
