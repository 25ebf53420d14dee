/*
 * Drives the settings screen. On first attach it shows the stored fingerprint flag, then fetches
 * the maintenance answer and both stores and shows whether its type differs from TOKEN. Turning
 * fingerprint off also deletes the fingerprint key alias. Removal takes two steps: the view is
 * first asked to confirm, and the confirmed step clears the service's pass, both key aliases, the
 * registered flag and twilioAuth's local data before closing the screen.
 */
package ge.lb.mobilebank.presentation.digipass.settings

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.maintenance.interactor.GetMaintenanceInteractor
import app.repository.RalriVelService
import com.twilio.auth.TwilioAuth
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * Digipass settings, after what SettingsPresenterFactory hands it: the bank's Digipass type (from the
 * maintenance answer), fingerprint unlock on or off, and removing Digipass from this phone the way the
 * codes screen does when Authy no longer knows the device (TokensPresenter.logout).
 */
class SettingsPresenter(
    private val twilioAuth: TwilioAuth,
    private val ralriVelService: RalriVelService,
    private val maintenanceInteractor: GetMaintenanceInteractor,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<SettingsView>() {

    override fun onFirstAttach() {
        view?.showFingerprintEnabled(localDataProvider.isBiometricSuggested())
        addDisposable(maintenanceInteractor.getMaintenance()
            .subscribeWith(object : SecureBaseObserver<MaintenanceResponse>(view!!) {
                override fun onData(data: MaintenanceResponse) {
                    localDataProvider.saveDigipassType(data.digipassType != "TOKEN")
                    view?.showApprovalType(data.digipassType != "TOKEN")
                }
            }))
    }

    fun onFingerprintChanged(enabled: Boolean) {
        localDataProvider.setDigipassFingerprintEnabled(enabled)
        if (!enabled) {
            // Only turning the switch off deletes the key alias; turning it on stores the flag
            // alone.
            AppHelper.deleteKeyStoreAlias("digipass_finger")
        }
    }

    fun onRemoveClicked() {
        view?.confirmRemoval()
    }

    fun onRemoveConfirmed() {
        ralriVelService.unlockPass()
        ralriVelService.lockPass()
        // The PIN alias is looked up by the hashed name, while the fingerprint alias uses the same
        // plain name as onFingerprintChanged.
        AppHelper.deleteKeyStoreAlias(PinKeyStore.hashPin("digipass"))
        AppHelper.deleteKeyStoreAlias("digipass_finger")
        localDataProvider.setDigipassRegistered(false)
        twilioAuth.clearLocalData()
        view?.close()
    }
}
