/*
 * Presenter that relays PIN screen events back to the view, and saves the skip flag only when the
 * switch is on before opening main.
 */
package ge.lb.mobilebank.presentation.main.activate_pincode

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter

class ActivatePincodePresenter(
    private val localDataProvider: LocalDataProvider
) : BasePresenter<ActivatePincodeView>() {
    //region View events
    fun confirmPincodeSetup() {
        if (view?.isSwitchChecked() == true) {
            localDataProvider.setSkipPincodeActivation(true)
        }
        view?.openMain()
    }

    fun showAbout() {
        view?.showAbout()
    }

    fun requestPincode() {
        view?.openPincode()
    }
    //endregion
}
