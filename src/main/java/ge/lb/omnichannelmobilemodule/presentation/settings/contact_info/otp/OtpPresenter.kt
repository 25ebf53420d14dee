/*
 * Drives an SMS code entry screen: it builds network clients from values carried in a Bundle, asks
 * the server to send a code for an operation, and submits the code for approval once four
 * characters are entered. Two flows share the presenter's fields. requestNewSmsCode stores
 * operationId, the returned validation id and the verification flag, which approveOperation later
 * reads. startSession first gets a token from the biometric repository and then opens a phone
 * verification session with it. Each subscription is registered through addDisposable, and results
 * go back to OtpView.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.otp

import android.content.Context
import android.os.Bundle
import ge.lb.omnichannelmobilemodule.app.helper.ApiDataObserver
import ge.lb.omnichannelmobilemodule.app.helper.ApiResponseObserver
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.BiometricDataProvider
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.language.dto.error.ErrorResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveUserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.StartPhoneVerificationSessionRequest
import ge.lb.omnichannelmobilemodule.network.ApiClientFactory
import ge.lb.omnichannelmobilemodule.repository.BiometricRepository
import ge.lb.omnichannelmobilemodule.repository.ContactInfoRepository
import ge.lb.omnichannelmobilemodule.ui.base.BasePresenter

/**
 * Presenter for the SMS code screen; requestNewSmsCode or startSession must run before approval,
 * since both set up the lateinit repository it uses.
 */
class OtpPresenter : BasePresenter<OtpView>() {
    private lateinit var remoteDataProvider: RemoteDataProvider
    private lateinit var manageUserRepository: ContactInfoRepository
    private lateinit var biometricDataProvider: BiometricDataProvider
    private lateinit var biometricRepository: BiometricRepository

    /**
     * Set from the bundle's operation_id in either flow; approveOperation does nothing while it is
     * null.
     */
    var operationId: String? = null
    /**
     * Validation id from the sendOperation reply; it stays null until that reply arrives and is
     * sent as null if approval starts earlier.
     */
    private var smsCodeId: String? = null

    private lateinit var userAgent: String
    private lateinit var accessToken: String
    private lateinit var locale: String
    private var isProd: Boolean = false
    /**
     * Selects the approval endpoint: true calls approveOperation and expects a typed reply, false
     * calls approveUserContactInfo with a bodiless success callback. Only requestNewSmsCode sets
     * it; startSession leaves it unchanged.
     */
    var verification: Boolean = false

    /**
     * Takes the code from the view and relies on manageUserRepository having been built by an
     * entry point, since reading the unset lateinit field throws.
     */
    private fun approveOperation() {
        view?.hideKeyboard()
        operationId?.let {
            val body = ApproveUserContactInfoRequest(
                id = it,
                code = view!!.enteredCode,
                validationId = smsCodeId,
            )
            if (verification)
                addDisposable(manageUserRepository.approveOperation(
                    approveUserContactInfoRequest = body,
                ).subscribeWith(object : ApiDataObserver<ApproveOperationResponse>(
                    view = view!!,
                ) {
                    // A successful approval reply moves the view on; an empty reply reports a
                    // failed load to the view.
                    override fun onData(response: ApproveOperationResponse) {
                        view?.onApproved()
                    }

                    override fun onNoContent() {
                        view?.onLoadFailed()
                    }

                    override fun onError(error: ErrorResponse?) {
                        // An INVALIDOPERATION error shows the first entry of its errors list and
                        // closes the screen. Any other error goes to the base handler and then
                        // hides the loader.
                        if (error?.code == "INVALIDOPERATION") {
                            view?.showDialogAndClose(error.errors.first())
                        } else {
                            super.onError(error)
                            view?.hideLoading8()
                        }
                    }
                }))
            else {
                // Same error handling as the verification branch, but success arrives through
                // onSuccessResponse with no body.
                val observer = object : ApiResponseObserver(
                    view = view!!,
                ) {
                    override fun onError(error: ErrorResponse?) {
                        if (error?.code == "INVALIDOPERATION") {
                            view?.showDialogAndClose(error.errors.first())
                        } else {
                            super.onError(error)
                            view?.hideLoading8()
                        }
                    }

                    override fun onSuccessResponse() {
                        view?.onApproved()
                    }
                }
                addDisposable(manageUserRepository.approveUserContactInfo(
                    approveUserContactInfoRequest = body,
                ).subscribeWith(observer))
            }
        }
    }

    fun requestNewSmsCode(context: Context, bundle: Bundle?) {
        view?.hideLoading8()

        // operation_id is required: a null bundle or a missing key throws here before any request
        // is made.
        operationId = bundle?.getString("operation_id")!!

        operationId?.let {
            val body = SendOperationRequest(
                operationId = it,
            )

            // Missing strings fall back to empty and missing flags to false; these values
            // configure the client built below.
            this.userAgent = bundle?.getString("user_agent") ?: ""
            this.accessToken = bundle?.getString("access_token") ?: ""
            this.locale = bundle?.getString("locale") ?: ""
            this.isProd = bundle?.getBoolean("is_prod") ?: false
            this.verification = bundle?.getBoolean("is_verification") ?: false

            // A new provider and repository are built on every call, so a later approval uses the
            // credentials from the most recent request.
            remoteDataProvider = ApiClientFactory.instance.createRemoteDataProvider(
                context,
                userAgent,
                accessToken,
                locale,
                isProd,
            )

            manageUserRepository = ContactInfoRepository(remoteDataProvider)

            addDisposable(manageUserRepository.sendOperation(
                sendOperationRequest = body,
            ).subscribeWith(object : ApiDataObserver<SendOperationResponse>(
                view = view!!,
            ) {
                override fun onData(response: SendOperationResponse) {
                    // Kept for the validationId field of the later approval request.
                    smsCodeId = response.validationId
                }
            }))
        }
    }

    fun onCodeChanged() {
        // Approval starts as soon as a full 4-digit code is entered
        if (view!!.enteredCode.length == 4) {
            approveOperation()
        }
    }

    fun startSession(context: Context, bundle: Bundle?) {
        bundle?.let {
            // Unlike requestNewSmsCode, a null bundle makes this a no-op, and locale and isProd
            // stay local instead of being stored in the fields.
            val locale = it.getString("locale") ?: ""
            val isProd = it.getBoolean("is_prod")
            biometricDataProvider = ApiClientFactory.instance.createBiometricDataProvider(context = context)
            biometricRepository = BiometricRepository(biometricDataProvider)
            // Throws if operation_id is absent from a non-null bundle.
            operationId = it.getString("operation_id")!!
            // The biometric start call picks its company key by isProd. The token it returns
            // becomes the session's authToken and is later passed to the view as resultId.
            operationId?.let { operationId ->

                addDisposable(biometricRepository.beginBiometric(
                    companyKey = if (isProd) "<PROD_LICENSE_KEY>" else "<TEST_LICENSE_KEY>",
                    locale = locale,
                ).subscribeWith(object : ApiDataObserver<String>(
                    view = view!!,
                ) {
                    override fun onData(response: String) {

                        val body = StartPhoneVerificationSessionRequest(
                            resultId = operationId,
                            authToken = response
                        )

                        val userAgent = bundle.getString("user_agent") ?: ""
                        val accessToken = bundle.getString("access_token") ?: ""
                        // The contact info repository is only created after the token arrives, so
                        // in this flow an approval attempted earlier would find it unset.
                        remoteDataProvider = ApiClientFactory.instance.createRemoteDataProvider(
                            context,
                            userAgent,
                            accessToken,
                            locale,
                            isProd
                        )
                        manageUserRepository = ContactInfoRepository(remoteDataProvider)

                        val observer = object : ApiResponseObserver(
                            view = view!!,
                        ) {
                            // Success delegates to onComplete, which reports the token and locale
                            // to the view.
                            override fun onSuccessResponse() {
                                onComplete()
                            }

                            override fun onComplete() {
                                view?.onSubmitSucceeded(response, locale)
                            }
                        }
                        addDisposable(manageUserRepository.startVerificationSession(
                            startVerificationSessionRequest = body,
                        ).subscribeWith(observer))
                    }
                }))
            }
        }
    }
}
