/*
 * On continue, updates the user record and fetches maintenance data, then routes the view by the
 * response. The order of checks is fixed: force update first, then maintenance, then the
 * unauthorized screen. An empty response, or an error other than NoContentException, also ends on
 * the unauthorized screen. The observer is built with view!!, so a view must be attached when the
 * click arrives.
 */
package ge.lb.mobilebank.presentation.rooted

import app.data.local.LocalDataProvider
import app.maintenance.interactor.GetMaintenanceInteractor
import f.a.a.e.a.user.ManageUserInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.helper.NoContentException
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.AppHelper.isAndroidVersionSupported

class RootedPresenter(
	private val getMaintenanceInteractor: GetMaintenanceInteractor,
	private val saveShowRootedInteractor: ManageUserInteractor,
	private val localDataProvider: LocalDataProvider
) : BasePresenter<RootedView>(){
    fun onContinueButtonWasClicked() {
        // Called before the fetch, so it runs whatever the fetch's outcome; the argument 1 is
        // passed as it stands.
        saveShowRootedInteractor.updateUser(1)
        val maintenanceObservable = getMaintenanceInteractor.getMaintenance()
        val subscription = maintenanceObservable.subscribeWith(object : SecureBaseObserver<MaintenanceResponse>(view!!, false) {
                override fun onData(data: MaintenanceResponse) {
                    // Strong auth is enabled for every digipass type except "TOKEN".
                    localDataProvider.setStrongAuthEnable(data.digipassType != "TOKEN")
                    // This check comes before maintenance. A response with maintenance true still
                    // opens force update whenever this call returns true.
                    if (isAndroidVersionSupported(data.minAppVersion)) {
                        view?.showForceUpdate()
                    } else {
                        if (data.maintenance) {
                            view?.showMaintenance(data)
                        } else {
                            view?.openUnauthorized()
                        }
                    }
                }

                // An empty response is handled like "no maintenance" and opens the unauthorized
                // screen.
                override fun onNoContent() {
                    if (view != null) {
                        view!!.openUnauthorized()
                    }
                }

                override fun onError(e: Throwable) {
                    // NoContentException is handed to the base observer's handling. Any other
                    // error still sends the user to the unauthorized screen.
                    if (e is NoContentException) {
                        super.onError(e)
                    } else if (view != null) {
                        view!!.openUnauthorized()
                    }
                }
            })
        addDisposable(subscription)
    }
}
