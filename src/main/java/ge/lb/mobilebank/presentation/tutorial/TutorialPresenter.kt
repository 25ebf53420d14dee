/*
 * Decides where the tutorial's skip or finish action leads. On a rooted device it opens the rooted
 * screen; otherwise a maintenance request chooses between force update, maintenance and the
 * unauthorized screen. It also triggers item population on first attach. currentPosition is fixed
 * at construction and decides how many items the activity builds.
 */
package ge.lb.mobilebank.presentation.tutorial

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.maintenance.interactor.GetMaintenanceInteractor
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.NoContentException
import ge.lb.mobilebank.presentation.helper.RootDetector
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class TutorialPresenter(private val maintenanceInteractor: GetMaintenanceInteractor,
                        private var currentPosition: Int,
                        private val localDataProvider: LocalDataProvider) :
    BasePresenter<TutorialView>() {

    /**
     * Casts the attached view, so it only works while a TutorialActivity is attached.
     */
    private fun isDeviceRooted() = RootDetector.isRooted(view as TutorialActivity)

    fun getCurrentPosition(): Int {
        return currentPosition
    }

    fun onSkipClicked() {
        if (isDeviceRooted()) {
            view?.openRootedScreen()
        } else {
            // view!! requires an attached view, and the returned observer is added to the
            // presenter's disposables.
            with(maintenanceInteractor.getMaintenance().subscribeWith(object : SecureBaseObserver<MaintenanceResponse>(view!!, false) {

                override fun onNoContent() {
                    view?.showUnauthorized()
                }

                override fun onData(data: MaintenanceResponse) {
                    // Saves true for any digipass type other than "TOKEN".
                    localDataProvider.saveDigipassType(data.digipassType != "TOKEN")
                    // Force update wins over maintenance: when the helper returns true for
                    // minAppVersion, the maintenance flag is never checked.
                    if (AppHelper.isAndroidVersionSupported(data.minAppVersion)) {
                        view?.openForceUpdate()
                    } else if (data.maintenance) {
                        view?.showMaintenance(data)
                    } else {
                        view?.showUnauthorized()
                    }
                }

                // NoContentException goes to the base observer's handling, and every other error
                // still sends the user to the unauthorized screen.
                override fun onError(t: Throwable) {
                    when (t) {
                        is NoContentException -> super.onError(t)
                        else -> view?.showUnauthorized()
                    }
                }

            })) { addDisposable(this) }
        }
    }

    /**
     * Asks the view to build its tutorial pages here.
     */
    override fun onFirstAttach() {
        view?.populateTutorialItems()
    }
}
