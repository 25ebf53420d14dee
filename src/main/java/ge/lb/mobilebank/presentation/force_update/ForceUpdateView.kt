/*
 * Callbacks through which ForceUpdatePresenter drives the force-update screen.
 */
package ge.lb.mobilebank.presentation.force_update

import app.feature.base.BaseView

interface ForceUpdateView: BaseView {
    fun showBlocked()
    fun showDigipassAuth()
    fun restartApp()
}
