/*
 * Callbacks the splash presenter uses to open each next screen, plus a data reset with restart.
 */
package ge.lb.mobilebank.presentation.splash

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse

interface SplashView : BaseView {
    fun openTutorial(position: Int)
    fun clearUserDataAndRestart()
    fun openUnauthorized()
    fun openMain()
    fun openRooted()
    fun openMaintenance(response: MaintenanceResponse)
    fun openForceUpdate()
}
