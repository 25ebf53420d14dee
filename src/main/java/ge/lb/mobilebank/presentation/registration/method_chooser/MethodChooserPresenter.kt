/*
 * Drives the method chooser. It decides which options are shown from RegistrationData flags and
 * runs the biometric path as a chain of three calls, each started only after the previous one
 * succeeds. Sign-up identification leads to fetching a session string, which opens a verification
 * session and then the SDK screen. The SDK callback later calls checkBiometricResult, which on
 * success navigates to password reset. registrationData is the only mutable state and is replaced
 * by copies when flags change; every subscription is handed to addDisposable.
 */
package ge.lb.mobilebank.presentation.registration.method_chooser

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.interactor.registration.CheckBiometricOperationInteractor
import app.interactor.registration.GetBiometricTextInteractor
import app.interactor.registration.SignUpIdentificationInteractor
import app.interactor.registration.StartVerificationSessionInteractor
import ge.lb.mobilebank.data.models.network.registration.SignUpIdentificationRequest
import ge.lb.mobilebank.data.models.network.registration.StartVerificationSessionRequest
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.registration.RegistrationData
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator

class MethodChooserPresenter(private val getBiometricSessionInteractor: GetBiometricTextInteractor,private val biometricSessionStartInteractor: StartVerificationSessionInteractor,
    private val signUpIdentificationInteractor: SignUpIdentificationInteractor,private val checkBiometricResultInteractor: CheckBiometricOperationInteractor,
    private val localDataProvider: LocalDataProvider,private val registrationNavigator: RegistrationNavigator,
    private var registrationData: RegistrationData) : BasePresenter<MethodChooserView>() {
    fun onSignUpClicked() {
        signUpIdentification()}
    fun onNextStep() {
        registrationNavigator.navigateToDisclaimer(registrationData)}
    /**
     * Returns null without calling anything when no view is attached.
     */
    fun showMethodTitle() = view?.showChooseMethodTitle(registrationData.isResetPassword)
    fun applyViewState() {
        // The branches exclude each other. With no verified number, both the card and secret-word
        // groups are hidden. Otherwise, with no eligible cards, only cards are hidden. Otherwise,
        // an explicit false secret-word flag hides only that group, while null keeps it.
        if (!registrationData.hasVerifiedNumber) {
            view?.hideCardGroup()
            view?.hideSecretWordGroup()
        } else if (!registrationData.hasEligibleCards) {
            view?.hideCardGroup()
        } else if (registrationData.hasSecretWord == false) {
            view?.hideSecretWordGroup()}
        // This check is independent of the branches above, and null counts as false. The flag is
        // cleared before starting, so a later applyViewState call on this presenter does not start
        // sign-up again.
        if (registrationData.shouldStartBiometric == true) {
            registrationData = registrationData.copy(shouldStartBiometric = false)
            view?.setContentVisible(false)
            signUpIdentification()}}
    private fun signUpIdentification() {
        val request = SignUpIdentificationRequest(
            registrationData.operationId, 2)
        signUpIdentificationInteractor.signUpIdentification(registrationData.isResetPassword, request).subscribeWith(object : ResponseObserver(view!!) {
            override fun onSuccessResponse() {
                startSession()}}).let { addDisposable(it) }}
    private fun startSession() {
        val language = localDataProvider.getLanguage() // the identity check speaks the app's language
        val biometricObserver = object : SecureBaseObserver<String>(view!!) {
            override fun onData(response: String) {
                // The session id returned by the begin call is used both as the session request value and
                // as the SDK session id.
                val request = StartVerificationSessionRequest(registrationData.operationId, response)
                biometricSessionStartInteractor.startVerificationSession(
                    registrationData.isResetPassword, request).subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        view?.startVerificationActivity(response)}}).let { addDisposable(it) }}
        }
        getBiometricSessionInteractor.getBiometricText(language).subscribeWith(biometricObserver).let { addDisposable(it) }}
    fun checkBiometricResult() {
        checkBiometricResultInteractor.checkBiometricOperation(registrationData.isResetPassword, registrationData.operationId)
            .subscribeWith(object : ResponseObserver(view!!) {
                override fun onSuccessResponse() {
                    // Only this copy carries hasPassedBiometricVerification = true; the stored
                    // registrationData keeps its old value.
                    registrationNavigator.navigateToPasswordReset(registrationData.copy(hasPassedBiometricVerification = true))
                }}).let { addDisposable(it) }}
    fun onSecondaryOptionClicked() {
        // The data-entry path passes registrationData unchanged, including any cleared
        // shouldStartBiometric.
        registrationNavigator.navigateToDataEntry(registrationData)
    }}
