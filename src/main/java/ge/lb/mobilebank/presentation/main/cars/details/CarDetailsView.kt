/*
 * Operations CarDetailsPresenter calls to show the car, open editing, and show the menu or delete
 * confirmation.
 */
package ge.lb.mobilebank.presentation.main.cars.details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.billing.CarModel

interface CarDetailsView : BaseView {
    fun showCar(car: CarModel)
    fun openEditScreen(car: CarModel)
    fun showOperationsMenu()

    fun showDeleteConfirmation()
}
