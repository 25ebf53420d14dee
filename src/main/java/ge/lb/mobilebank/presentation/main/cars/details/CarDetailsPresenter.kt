/*
 * Holds one car and turns the details screen's requests into view calls. After confirmation it
 * deletes the car by id and, on success, asks the cars navigator to reload the list.
 */
package ge.lb.mobilebank.presentation.main.cars.details

import app.billing.payments.DeleteCarUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.main.cars.CarsPresenterActions

class CarDetailsPresenter(
    private val car: CarModel,
    private val deleteCarInteractor: DeleteCarUseCase,
    private val carsNavigator: CarsPresenterActions
) : BasePresenter<CarDetailsView>() {

    override fun onFirstAttach() {
        view?.showCar(car)
    }

    fun onDeleteRequested() {
        view?.showDeleteConfirmation()
    }

    /**
     * Only a successful response reloads the cars. The subscription goes to addDisposable so it is
     * tracked with the presenter.
     */
    fun onDeleteConfirmed() {
        val req = deleteCarInteractor.deleteCar(car.id)
        val v = view!!
        val subscription = req.subscribeWith(
            object : ResponseObserver(v) {
                override fun onSuccessResponse() {
                    carsNavigator.reloadCars()
                }
            }
        )
        addDisposable(subscription)
    }

    fun onMenuRequested() {
        view?.showOperationsMenu()
    }

    fun onEditRequested() {
        view?.openEditScreen(car)
    }
}
