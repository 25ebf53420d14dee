/*
 * Screen actions the network-error presenter drives: listener setup and routing to the
 * unauthorized or maintenance screens.
 */
package ge.lb.mobilebank.presentation.networkerr

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

interface NetworkErrorView: BaseView {

	fun showUnauthorized()

	fun showMaintenance(response: MaintenanceResponse)

	fun bindClickListeners()

}
