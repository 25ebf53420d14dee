package ge.lb.mobilebank.presentation.digipass.presenter

import app.data.local.LocalDataProvider
import app.maintenance.interactor.GetMaintenanceInteractor
import app.ralrivel.usecase.RalriVelConfirmUseCase
import ge.lb.mobilebank.data.models.business.digital_pass.ConfirmationNumberModel
import ge.lb.mobilebank.data.models.network.digital_pass.ConfirmationResponse
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.digipass.RalriVelPresenterCallbacks
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import app.feature.base.BasePresenter

/**
 * Adds this phone as a Digipass user: the bank's Digipass type is read again (as the tutorial and
 * splash store it), the texted confirmation number buys the Authy registration token and the phone,
 * and Digipass goes on to the PIN set-up (or first to the fingerprint offer, as RalriVelPresenter
 * offers it once).
 */
class RalriVelViewPresenter(
    private val confirmUseCase: RalriVelConfirmUseCase,
    private val maintenanceInteractor: GetMaintenanceInteractor,
    private val ralriVelPresenterCallbacks: RalriVelPresenterCallbacks,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<RalriVelFragmentView>() {

    override fun onFirstAttach() {
        addDisposable(maintenanceInteractor.getMaintenance()
            .subscribeWith(object : SecureBaseObserver<MaintenanceResponse>(view!!, false) {
                override fun onData(data: MaintenanceResponse) {
                    localDataProvider.saveDigipassType(data.digipassType != "TOKEN")
                }

                override fun handleErrorBody(errorBody: ge.lb.mobilebank.data.models.network.base.ErrorBody?) {}

                override fun handleGenericError() {}
            }))
    }

    fun onConfirmClicked() {
        val number = view?.confirmationNumber.orEmpty().trim()
        if (number.isEmpty()) {
            view?.showNumberRequired()
            return
        }
        addDisposable(confirmUseCase.confirmRalriVel(ConfirmationNumberModel(number))
            .subscribeWith(object : SecureBaseObserver<ConfirmationResponse>(view!!) {
                override fun onData(data: ConfirmationResponse) {
                    if (!localDataProvider.isBiometricSuggested() && view?.canSuggestBiometric() == true) {
                        ralriVelPresenterCallbacks.startFingerprintRegistration(data.deviceToken, data.phoneNumber)
                    } else {
                        ralriVelPresenterCallbacks.startPinLogin(data.deviceToken, data.phoneNumber, false)
                    }
                }
            }))
    }

    fun onCancelClicked() {
        ralriVelPresenterCallbacks.onExitRequested()
    }
}
