/*
 * Drives the find-person registration step. On first attach it loads the phone codes, passes them
 * to the view with a default selection and keeps them so spinner positions map back to codes. On
 * submit it builds a lookup request from the client id, the personal ID and the code joined with
 * the number. The usernameLookup flag picks one of two lookup interactors, and each response
 * becomes RegistrationData handed to the navigator. Every subscription is registered through
 * addDisposable.
 */
package ge.lb.mobilebank.presentation.registration.find_person

import app.interactor.registration.FindPersonInteractor
import app.interactor.registration.FindPersonUsernameInteractor
import app.interactor.registration.GetPhoneIndexesInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.identity.PhoneIndexModel
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.data.models.network.registration.FindPersonResponse
import ge.lb.mobilebank.data.models.network.registration.FindPersonUsernameResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.registration.RegistrationData
import ge.lb.mobilebank.presentation.registration.RegistrationNavigator

class PersonRegistrationPresenter(
    private val registrationNavigator: RegistrationNavigator,
    private val findPersonInteractor: FindPersonInteractor,
    private val getPhoneIndexesInteractor: GetPhoneIndexesInteractor,
    private val findPersonUsernameInteractor: FindPersonUsernameInteractor,
    private val usernameLookup: Boolean,
    private val appClientId: String
): BasePresenter<PersonInfoRegistrationView>() {

    /**
     * Filled by onPhoneIndexesLoaded; the positions the view reports index into this list.
     */
    private var phoneIndexes: List<PhoneIndexModel> = listOf()
    private var phoneNumber = ""


    private fun findPerson(request: FindPersonRequest) {
        findPersonInteractor
            .findPerson(request)
            .subscribeWith(object : SecureBaseObserver<FindPersonResponse>(view!!) {
                override fun onData(response: FindPersonResponse) {
                    val registrationData = RegistrationData(
                        operationId = response.operationId,
                        isResetPassword = false,
                        hasVerifiedNumber = response.phoneNumberVerified,
                        username = response.username,
                        hasSecretWord = response.hasSecretWord,
                        hasEligibleCards = response.hasEligibleCards
                    )
                    // An already registered person gets the notice and no navigation. An
                    // unverified phone number adds shouldStartBiometric = true. Otherwise the data
                    // is passed on unchanged.
                    if (response.alreadyRegistered) {
                        this@PersonRegistrationPresenter.view?.showAlreadyRegistered()
                    } else if (!response.phoneNumberVerified) {
                        registrationNavigator.navigateToCardVerification(registrationData.copy(shouldStartBiometric = true))
                    } else {
                        registrationNavigator.navigateToCardVerification(registrationData)
                    }
                }
            })
            .run(this::addDisposable)
    }

    private fun findPersonByUsername(request: FindPersonRequest) {
        findPersonUsernameInteractor
            .findPersonUsername(request)
            .subscribeWith(object : SecureBaseObserver<FindPersonUsernameResponse>(view!!) {
                override fun onData(response: FindPersonUsernameResponse) {
                    val registrationData = RegistrationData(
                        operationId = response.operationId,
                        isResetPassword = true,
                        hasVerifiedNumber = response.phoneNumberVerified,
                        username = response.username,
                        hasSecretWord = response.hasSecretWord,
                        hasEligibleCards = response.hasEligibleCards
                    )
                    // Same rule as findPerson: an unverified number sets shouldStartBiometric =
                    // true before navigating.
                    if (!response.phoneNumberVerified) {
                        registrationNavigator.navigateToCardVerification(registrationData.copy(shouldStartBiometric = true))
                    } else {
                        registrationNavigator.navigateToCardVerification(registrationData)
                    }
                }
            })
            .run(this::addDisposable)
    }

    private fun onPhoneIndexesLoaded(indexes: List<PhoneIndexModel>) {
        phoneIndexes = indexes
        view?.showPhoneCodes(indexes)
        // Preselects the "+995" entry by its code string.
        view?.selectPhoneCode("+995")
    }

    private fun onPhoneIndexesError(e: Throwable) {
        // A failed code load shows only the generic error, and the list stays empty.
        view?.showDefaultError()
    }

    override fun onFirstAttach() {
        getPhoneIndexesInteractor
            .getPhoneIndexes()
            .subscribe(this::onPhoneIndexesLoaded, this::onPhoneIndexesError)
            .run(this::addDisposable)
    }


    fun submit() {
        // No codes loaded means no position to map, so nothing is sent.
        if(view!!.getSelectedPhoneCodePosition() == -1) return
        // The code is joined directly with the digits; code "+1" and number "5551234" give
        // "+15551234".
        val code = phoneIndexes[view!!.getSelectedPhoneCodePosition()].code + view!!.getPhoneNumber()
        val request = FindPersonRequest(appClientId, view!!.getPersonId(), code)

        // usernameLookup is fixed at construction, so a presenter instance always takes the same
        // route.
        if(usernameLookup) findPersonByUsername(request)
        else findPerson(request)
    }

    fun onPhoneCodeSelected(position: Int) {
        // The position from the spinner maps to the model holding its example number.
        val phoneIndex = phoneIndexes[position]
        view?.showPhoneHint(phoneIndex.exampleNumber)
    }

    fun updateSubmitState() {
        // Text watchers can fire when no view is attached; in that case nothing is updated.
        if(view == null) return
        // Submit is enabled only when both the ID and the number are non-empty, for example ID
        // "12" and number "" leaves it disabled.
        val isEnabled = view!!.getPersonId().isNotEmpty() && view!!.getPhoneNumber().isNotEmpty()
        view?.setSubmitEnabled(isEnabled)
    }
}
