/*
 * Drives a contact-info settings screen: `init` reads profile and session values from a Bundle,
 * builds a remote data provider and loads the list of phone country codes, then shows the profile
 * with the code found in the stored number highlighted. The validation methods read the current
 * input from the view and push validity flags back, while the phone and email verified flags are
 * kept only while the input still equals the values that were verified. `submitContactInfo` either
 * moves on to a phone step or sends the contact info to the server, and `verifyOtp` approves an
 * operation and marks the phone verified. `init` must run with a non-null Bundle first, since the
 * lateinit fields and `phoneNumbers` are only filled there.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import ge.lb.omnichannelmobilemodule.R
import ge.lb.omnichannelmobilemodule.app.helper.ApiDataObserver
import ge.lb.omnichannelmobilemodule.app.helper.ApiResponseObserver
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.language.dto.error.ErrorResponse
import ge.lb.omnichannelmobilemodule.language.dto.phone.PhoneIndexResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveUserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoResponse
import ge.lb.omnichannelmobilemodule.network.ApiClientFactory
import ge.lb.omnichannelmobilemodule.repository.ContactInfoRepository
import ge.lb.omnichannelmobilemodule.repository.PhoneIndexRepository
import ge.lb.omnichannelmobilemodule.ui.base.BasePresenter
import java.util.regex.Pattern

class ContactInfoPresenter : BasePresenter<ContactInfoView>() {


    private lateinit var remoteDataProvider: RemoteDataProvider
    private lateinit var userRepository: PhoneIndexRepository
    private lateinit var manageUserRepository: ContactInfoRepository
    var phoneNumber = ""
        private set
    /**
     * Country code of the verified or recognised number, set by `markPhoneVerified` and
     * `onPhoneNumbersLoaded`.
     */
    var selectedNumber = ""
    var address = ""
        private set
    var email = ""
        private set
    private lateinit var userAgent: String
    private lateinit var accessToken: String
    private lateinit var locale: String
    private var isProd = false

    var phoneVerified = false
        private set
    private val emailPattern: Pattern = Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}")
    /**
     * Verified flag as received in the Bundle, so `validateEmail` can give back verification when
     * the user types the saved email again.
     */
    private var initialEmailVerified = false
    var emailVerified = false
        private set
    /**
     * Empty until the phone codes load, so the index lookups in the methods below need that load
     * to have finished.
     */
    private var phoneNumbers: List<PhoneIndexResponse> = emptyList()
     /**
      * Single entry from the full verified number to its flag; a true value means later edits must
      * be compared against `phoneNumber`.
      */
     lateinit var verifiedPhoneNumber: Map<String?, Boolean>
    override fun onFirstAttach() {

        view?.showLoading()
    }

    fun onPhoneNumberSelected(index: Int) {
        var exampleNumber = phoneNumbers[index].exampleNumber
        if(verifiedPhoneNumber.values.contains(true)){
            phoneVerified = (this.selectedNumber == phoneNumbers[index].code)
            // Verified only when code plus current input rebuild the stored number, e.g. "+995" +
            // "555123456" against "+995555123456".
            phoneVerified = phoneNumbers[index].code + view?.getPhoneNumber() == phoneNumber
        }
        view?.clearErrors()
        view?.setSelectedPhone(exampleNumber)
    }

    fun validatePhoneNumber() {
        val phone = view?.getPhoneNumber()
        val code = phoneNumbers[view?.getSelectedIndex()!!].code
        var phoneValid = !phone.isNullOrBlank()

        if(verifiedPhoneNumber.values.contains(true)){
            phoneVerified = (code + phone == phoneNumber)
        }
        view?.clearErrors()
        view?.resetPhoneInput()

        // Only for this code must the input be exactly 9 characters, so "55512345" fails; other
        // codes need only non-blank input.
        if (code == "+995" && phone != null) {
            phoneValid = phone.length == 9
        }
        view?.setPhoneValid(phoneValid)
    }
    fun validateAddress() {
        val address = view?.getAddress()
        val isValid = !address.isNullOrBlank()
        view?.setAddressValid(isValid)
    }

    /**
     * Accepting the typed email also marks it verified; the view must be attached because of `!!`.
     */
    fun saveEmail() {
        emailVerified = true
        this.email = view?.getEmail()!!
    }

    fun saveAddress() {
        this.address = view?.getAddress()!!
    }

    /**
     * Replaces the map with the newly built number, so later edits are checked against it; a false
     * argument changes nothing.
     */
    fun markPhoneVerified(isVerified: Boolean){
        if(isVerified){
            phoneVerified = true
            selectedNumber = phoneNumbers[view?.getSelectedIndex()!!].code
            phoneNumber = selectedNumber + view?.getPhoneNumber()
            verifiedPhoneNumber = mapOf(phoneNumber to phoneVerified)
            view?.clearErrors()
        }

    }

    /**
     * Uses `contains`, not a prefix check: every code found inside `phoneNumber` triggers
     * `showProfile`, and `selectedNumber` ends as the last match in list order.
     */
    private fun onPhoneNumbersLoaded(
        imageUrl: String,
        email: String,
        address: String,
        name: String,
        phoneIndexResponse: List<PhoneIndexResponse>
    ) {
        phoneNumbers = phoneIndexResponse
        view?.showPhoneNumbers(phoneIndexResponse)
        phoneNumbers.map {
            if(phoneNumber.contains(it.code)){
                selectedNumber = it.code
                view?.run {
                    highlightPhone(it.code)
                    showProfile(imageUrl, removePrefix(phoneNumber,it.code), email, address, name)
                    // Loading is hidden here when a code matches; with no match it is hidden below.
                    hideLoading()
                }
            }
        }
        // With no code found, the full number is shown without stripping.
        if (phoneNumbers.none { phoneNumber.contains(it.code) }) {
            view?.run {
                showProfile(imageUrl, phoneNumber, email, address, name)
                hideLoading()
            }
        }

    }

    /**
     * Missing strings become "" and missing booleans false; a failed code load shows the default
     * network error text.
     */
    @SuppressLint("CheckResult")
    fun init(
        context: Context,
        it: Bundle?
    ) {
        if (it != null) {
            val imageUrl = it.getString("image_url") ?: ""
            phoneNumber = it.getString("phone_number") ?: ""
            val email = it.getString("email_address") ?: ""
            this.email = email
            val address = it.getString("address") ?: ""
            this.address = address
            val name = it.getString("NAME") ?: ""
            phoneVerified = it.getBoolean("is_phone_number_verified")
            emailVerified = it.getBoolean("is_email_verified")
            initialEmailVerified = emailVerified
            verifiedPhoneNumber = mapOf(phoneNumber to phoneVerified)
            userAgent = it.getString("user_agent") ?: ""
            accessToken = it.getString("access_token") ?: ""
            locale = it.getString("locale") ?: ""
            isProd = it.getBoolean("is_prod")
            val apiClientFactory = ApiClientFactory
            remoteDataProvider = apiClientFactory.createRemoteDataProvider(context, userAgent, accessToken, locale, isProd)
            userRepository = PhoneIndexRepository(remoteDataProvider)

            addDisposable(
                userRepository.getPhoneIndexes().subscribe(
                    { phoneIndexResponse -> onPhoneNumbersLoaded(imageUrl, email, address, name, phoneIndexResponse) },
                    { onPhoneNumbersError(context.getString(R.string.default_network_error)) }
                )
            )

        }
    }

    // Without the phone indexes the form cannot be used, so a failed load tells the user and closes.
    private fun onPhoneNumbersError(message: String) {
        view?.run {
            hideLoading()
            showDialogAndClose(message)
        }
    }

    /**
     * Checks `contains` but cuts the first `prefixCode.length` characters, e.g. "+995555123456"
     * with "+995" gives "555123456".
     */
    fun removePrefix(phoneNumber: String, prefixCode: String): String {
        return if (phoneNumber.contains(prefixCode)) {
            phoneNumber.substring(prefixCode.length)
        } else {
            phoneNumber
        }
    }

    /**
     * Makes no server call; it lowercases the input and passes it with the session values to the
     * view.
     */
    fun verifyEmail() {
        val email = view?.getEmail()?: ""
        view?.requestEmailVerification(userAgent, accessToken,email.lowercase(), locale, isProd )
    }

    /**
     * Sends the operation id with an empty second field; on success `onComplete` marks the phone
     * verified from the view's current code and input.
     */
    fun verifyOtp(operationId: String){
        manageUserRepository = ContactInfoRepository(remoteDataProvider)
        addDisposable(
            manageUserRepository.approveUserContactInfo(ApproveUserContactInfoRequest(operationId, ""))
                .subscribeWith(object: ApiResponseObserver(view!!){

                    override fun onSuccessResponse() {
                        onComplete()
                    }

                    override fun onComplete() {
                        view?.hideLoading()
                        markPhoneVerified(true)
                        view?.setPhoneVerified(true)
                    }

                    // After the base handling, the OTP input is cleared and only the first server
                    // error message is shown.
                    override fun onError(errorResponse: ErrorResponse?) {
                        super.onError(errorResponse)
                        view?.run{
                            hideLoading()
                            resetOtp()
                            errorResponse?.errors?.firstOrNull()?.let { showMessage(it) }
                        }
                    }
                })
        )


    }

    /**
     * The phone flow joins the selected code and input and moves on without a request; otherwise
     * the stored `phoneNumber` is sent with the current address and email.
     */
    fun submitContactInfo(isPhoneFlow: Boolean){
        manageUserRepository = ContactInfoRepository(remoteDataProvider)
        val email = view?.getEmail()?: ""
        val address = view?.getAddress()?:""
        if (isPhoneFlow) {
            var phoneNumber = phoneNumbers[view?.getSelectedIndex()!!].code
            phoneNumber +=  view?.getPhoneNumber()
            view?.showNextStep(userAgent, accessToken, locale, phoneNumber = phoneNumber, isProd = isProd, isPhoneFlow = true)
        } else {

            addDisposable(
                manageUserRepository.manageUserContactInfo(UserContactInfoRequest(phoneNumber, address, email))
                    .subscribeWith(object: ApiDataObserver<UserContactInfoResponse>(view!!) {

                        override fun onData(response: UserContactInfoResponse) {

                            // Only an approval of type "Otp" leads on, with its operation id;
                            // other types or no approval leave the screen as it is.
                            if(response.requiresApprove){
                                when (response.approveType) {

                                    "Otp" ->{
                                        view?.showNextStep(userAgent, accessToken, locale, operationId = response.operationId, isProd = isProd, isPhoneFlow = isPhoneFlow)
                                    }

                                    else -> {

                                    }
                                }
                            }


                        }

                    })
            )
        }
    }

    fun validateEmail() {
        val email = view?.getEmail()
        val lowercaseEmail = email?.lowercase()
        val emailMatches = lowercaseEmail == this.email
        emailVerified = emailMatches && initialEmailVerified
        view?.clearErrors()
        val emailValid = email?.let { emailPattern.matcher(it).matches() }

        if(email.isNullOrEmpty()){
            view?.setEmailValid(true)
        }else{
            view?.setEmailValid(emailValid?: false)
        }
        view?.setSubmitEnabled(emailValid?: false)
    }
}
