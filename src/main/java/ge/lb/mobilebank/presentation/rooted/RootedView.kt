/*
 * Navigation callbacks RootedPresenter invokes once the maintenance request resolves.
 */
package ge.lb.mobilebank.presentation.rooted

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

interface RootedView : BaseView{
	fun openUnauthorized()
	fun showMaintenance(response: MaintenanceResponse)
	fun showForceUpdate()
}
