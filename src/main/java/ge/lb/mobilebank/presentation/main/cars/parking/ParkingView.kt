/*
 * Lists the calls ParkingPresenter makes on its screen: appending loaded parkings, ending the
 * progress row, showing the empty state and opening penalties.
 */
package ge.lb.mobilebank.presentation.main.cars.parking

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.billing.ParkingModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

interface ParkingView : BaseView {

    fun showParkings(parkings: List<ParkingModel>)
    fun hideProgress()
    fun showEmptyState()
    fun openPenaltyScreen(carId: Int, services: ArrayList<ProviderModel>)
}
