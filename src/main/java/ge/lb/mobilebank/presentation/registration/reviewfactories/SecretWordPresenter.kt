/*
 * Drives the secret word step of registration. It reads the word and its confirmation from the
 * attached SecretWordView and sends either a setup or a skip request through the interactors. It
 * then routes onward through RegistrationNavigator. Both requests carry operationId and the
 * isResetPassword flag from RegistrationData, and each subscription goes into the presenter's
 * disposables. A view must be attached before setUpSecretWord or skipSecretWord is called, since
 * both dereference it with !!.
 */
package ge.lb.mobilebank.presentation.registration.reviewfactories

import app.interactor.registration.SetUpSecretWordInteractor
import app.interactor.registration.SkipSecretWordInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.registration.SetUpSecretWordRequest
import ge.lb.mobilebank.data.models.network.registration.SkipSecretWordResponse
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.registration.RegistrationData
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator

class SecretWordPresenter(
    private val registrationNavigator: RegistrationNavigator,
    private val skipSecretWordInteractor: SkipSecretWordInteractor,
    private val setupSecretWordInteractor: SetUpSecretWordInteractor,
    val registrationData: RegistrationData,
) : BasePresenter<SecretWordView>() {

    fun setUpSecretWord() {
        val operationId = registrationData.operationId
        val secretWord = view!!.getSecretWord()
        val confirmation = view!!.getConfirmation()
        val request = SetUpSecretWordRequest(
            operationId,
            secretWord,
            confirmation,
        )
        val disposable = setupSecretWordInteractor.setUpSecretWord(
            registrationData.isResetPassword,
            request,
        )
            .subscribeWith(
                object : ResponseObserver(view!!) {

                    // Only a successful response moves on, with a copy marked hasSetSecretWord =
                    // true, while the held registrationData stays as it was.
                    override fun onSuccessResponse() {
                        registrationNavigator.navigateToBiometric(
                            registrationData.copy(hasSetSecretWord = true),
                        )
                    }
                },
            )
        addDisposable(disposable)
    }

    fun skipSecretWord() {
        val disposable = skipSecretWordInteractor.skipSecretWord(
            registrationData.isResetPassword,
            registrationData.operationId,
        )
            .subscribeWith(
                object : SecureBaseObserver<SkipSecretWordResponse>(view!!) {

                    // A response with data routes to confirmation, and a reply with no content
                    // routes to the biometric step. Both pass registrationData on unchanged.
                    override fun onData(response: SkipSecretWordResponse) {
                        registrationNavigator.navigateToConfirmation(registrationData)
                    }

                    override fun onNoContent() {
                        registrationNavigator.navigateToBiometric(registrationData)
                    }

                },
            )
        addDisposable(disposable)
    }

    /**
     * Enabled only when the word has at least 5 characters and equals the confirmation exactly:
     * "abcd" is off, "abcde" with "abcde" is on, and "abcde" with "abcdE" is off. With no view
     * attached, the safe call skips everything, including the argument reads.
     */
    fun updateSubmitState() {
        view?.showSubmitState(
            view!!.getSecretWord().length > 0 &&
                view!!.getSecretWord().length >= 5 &&
                view!!.getSecretWord() == view!!.getConfirmation(),
        )
    }

    companion object
}
