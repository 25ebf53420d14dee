/*
 * Callbacks CarsPresenter drives and CarsActivity implements: the car list, per-car provider tabs,
 * navigation to penalties or add-car, and marking a car's page. showLoading is redeclared from
 * BaseView.
 */
package ge.lb.mobilebank.presentation.main.cars

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.billing.CarModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

interface CarsView : BaseView {
    fun showCars(cars: List<CarModel>)
    fun showProviders(id: Int, services: ArrayList<ProviderModel>, penalties: List<Int>)
    fun openPenalties()
    fun openAddCar()
    fun setCurrentPage(position: Int)
    override fun showLoading()
}
