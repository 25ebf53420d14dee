/*
 * Callbacks TutorialPresenter uses to make TutorialActivity build its pages or move to another
 * screen.
 */
package ge.lb.mobilebank.presentation.tutorial

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

interface TutorialView : BaseView {
    fun showUnauthorized()
    fun populateTutorialItems()
    fun openRootedScreen()
    fun showMaintenance(maintenanceResponse: MaintenanceResponse)
    fun openForceUpdate()
}
