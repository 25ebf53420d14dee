/*
 * Two actions CarsPresenter implements: reload the car list and re-apply the stored selected
 * index.
 */
package ge.lb.mobilebank.presentation.main.cars

interface CarsPresenterActions {
    fun reloadCars()
    fun restoreSelectedPage()
}
