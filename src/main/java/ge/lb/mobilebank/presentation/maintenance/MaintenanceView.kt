/*
 * Two display callbacks, one per language, each given the maintenance response, which may be null.
 */
package ge.lb.mobilebank.presentation.maintenance

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

interface MaintenanceView: BaseView {
    fun showGeorgianMessage(response: MaintenanceResponse?)
    fun showEnglishMessage(response: MaintenanceResponse?)
}
