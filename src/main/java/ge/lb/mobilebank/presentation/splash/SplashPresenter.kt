/*
 * Decides where the app goes after the splash screen the first time a view attaches. It first sets
 * up push registration and, for a registered Twilio device, uploads the Firebase token. It then
 * tries the tutorial check, the root check and the maintenance request in that order. The
 * maintenance result sets the strong-auth flag and chooses between force update, maintenance and
 * the session-based route. A failed request falls straight through to that route.
 */
package ge.lb.mobilebank.presentation.splash

import app.data.local.LocalDataProvider
import app.maintenance.interactor.GetMaintenanceInteractor
import f.a.a.e.a.manageuser.ManageUserReader
import f.a.a.e.a.manageuser.ManageUserWriter
import f.a.a.e.a.session.PushRegistrationCleaner
import app.repository.AuthApi
import app.feature.base.BasePresenter
import com.google.firebase.messaging.FirebaseMessaging
import com.twilio.auth.TwilioAuth
import ge.lb.mobilebank.data.models.network.maintenance.MaintenanceResponse
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.RootDetector
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class SplashPresenter(
    private val getMaintenanceInteractor: GetMaintenanceInteractor,
    private val getShowTutorialInteractor: ManageUserReader,
    private val saveShowTutorialInteractor: ManageUserWriter,
    private val localDataProvider: LocalDataProvider,
    private val twilioAuth: TwilioAuth,
    private val clearUserCredentilsInteractor: PushRegistrationCleaner,
    private val userRepository: AuthApi,
) : BasePresenter<SplashView>() {

    /**
     * Holds the flag last read from storage, which is passed to the tutorial as its start
     * position.
     */
    private var tutorialCode = 0;

    override fun onFirstAttach() {

        // Runs once: afterwards the stored flag is true and this branch is skipped on later
        // launches.
        if (!localDataProvider.getShouldTriggerPushRegistration()) {
            localDataProvider.registerForPushNotifications()
            localDataProvider.setShouldTriggerPushRegistration(true)
        }

        // Runs only while the stored flag is false. A successful upload below sets it true, so
        // later launches skip this step.
        if (twilioAuth.isDeviceRegistered() && !localDataProvider.getShouldUpdateTokenAfterHomeFragmentStarted()) {
            fetchPushToken()
        }

        when {
            // The order matters: when the tutorial opens, the root and maintenance checks do not
            // run on this attach.
            shouldShowTutorial() -> view?.openTutorial(tutorialCode)
            isDeviceRooted() -> view?.openRooted()
            else -> checkMaintenance()
        }
    }

    private fun fetchPushToken() {
        // The token arrives on a Firebase callback. The Twilio call and the flag write run on the
        // IO scheduler, and both success and error are discarded, so a failure leaves the flag
        // false for the next launch.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Observable.fromCallable {
                    twilioAuth.setPushToken(task.result)
                    localDataProvider.setShouldUpdateTokenAfterHomeFragmentStarted(true)
                }.subscribeOn(Schedulers.io()).subscribe({ }, { })
            }
        }
    }

    fun checkMaintenance() {
        // Does nothing when no view is attached.
        view?.let {
            addDisposable(
                getMaintenanceInteractor.getMaintenance()
                    .subscribeWith(object : SecureBaseObserver<MaintenanceResponse>(it, false) {
                        override fun onData(response: MaintenanceResponse) {
                            // Strong auth is enabled for any digipassType other than "TOKEN".
                            localDataProvider.setStrongAuthEnable(response.digipassType != "TOKEN")
                            // When this helper returns true for minAppVersion, the force-update
                            // screen opens and the maintenance flag is not checked.
                            if (AppHelper.isAndroidVersionSupported(response.minAppVersion)) {
                                view?.openForceUpdate()
                            } else {
                                if (response.maintenance) {
                                    view?.openMaintenance(response)
                                } else {
                                    routeNext()
                                }
                            }
                        }

                        override fun onError(e: Throwable) {
                            // Any request error routes as if there were no maintenance, so startup
                            // does not stop on this call.
                            routeNext()
                        }
                    })
            )
        }
    }

    private fun isDeviceRooted(): Boolean {
        // The cast requires the attached view to be the SplashActivity itself. Any other
        // SplashView implementation throws ClassCastException here.
        return RootDetector.isRooted(view as SplashActivity)
    }

    private fun shouldShowTutorial(): Boolean {
        try {
            // Example: a stored 1 opens the tutorial at position 1. On the next launch 2 is read
            // and the tutorial is skipped.
            tutorialCode = getShowTutorialInteractor.getUserFlag()
            // Show the tutorial while the stored flag is below 2, then store 2.
            if (2 > tutorialCode) {
                saveShowTutorialInteractor.setUserFlag(2)
                return true
            }
        } catch (e: Exception) {
            // A read or write failure wipes user data and restarts the splash. False is still
            // returned, so the root check also runs on this attach.
            view?.clearUserDataAndRestart()
        }
        return false
    }

    private fun routeNext() {
        when {
            // A null session goes to the unauthorized screen; any non-null session opens main.
            userRepository.getSession() == null -> view?.openUnauthorized()
            else -> view?.openMain()
        }
    }
}
