/*
 * Handles refresh on the network-error screen by fetching maintenance status and keeping the
 * subscription through addDisposable. A set maintenance flag opens the maintenance screen, while a
 * cleared flag or an empty response opens the unauthorized screen.
 */
package ge.lb.mobilebank.presentation.networkerr

import app.feature.base.BasePresenter
import app.maintenance.interactor.GetMaintenanceInteractor
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class NetworkErrorPresenter(private val getMaintenanceInteractor: GetMaintenanceInteractor) : BasePresenter<NetworkErrorView>() {

	fun onRefreshButtonClick() {
		addDisposable(getMaintenanceInteractor.getMaintenance()
				.subscribeWith(object : SecureBaseObserver<MaintenanceResponse>(view!!, false) {
					override fun onNoContent() {
						this@NetworkErrorPresenter.view?.showUnauthorized()
					}

					override fun onData(response: MaintenanceResponse) {
						if (response.maintenance)
							this@NetworkErrorPresenter.view?.showMaintenance(response)
						else
							this@NetworkErrorPresenter.view?.showUnauthorized()
					}
				}))
	}

	override fun onFirstAttach() {
		view?.bindClickListeners()
	}

}
