/*
 * Handles the email code flow for the OTP screen: start reads the launch extras, builds a remote
 * provider and repository, and requests a verification code, keeping the returned validationId. As
 * the user types, onCodeChanged submits the entered code with the operation id and that stored
 * value once it has four characters. Approval errors either end the screen or show the error
 * state, and success hands a new operation id to the next OTP screen. start must run before any
 * submit, because it initialises the lateinit repository and credentials.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_otp

import android.content.Context
import android.os.Bundle
import ge.lb.omnichannelmobilemodule.app.helper.ApiDataObserver
import ge.lb.omnichannelmobilemodule.language.dto.error.ErrorResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.ApproveUserContactInfoRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationRequest
import ge.lb.omnichannelmobilemodule.language.dto.verification.SendOperationResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoResponse
import ge.lb.omnichannelmobilemodule.repository.ContactInfoRepository
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.network.ApiClientFactory
import ge.lb.omnichannelmobilemodule.ui.base.BasePresenter
import kotlin.collections.first

class EmailVerificationOtpPresenter : BasePresenter<EmailVerificationOtpView>() {
    private lateinit var manageUserRepository: ContactInfoRepository

    private lateinit var remoteDataProvider: RemoteDataProvider
    private lateinit var userAgent: String
    private lateinit var accessToken: String
    private lateinit var locale: String
    private var isProd: Boolean = false

    var operationId: String? = null
    private var smsCode: String? = null

    /**
     * Runs on create and again on each resend, building a new provider and repository every time.
     */
    fun start(context: Context, bundle: Bundle?) {
        view?.clearCode()

        // The operation_id extra is required, since both !! operators throw if the bundle or the
        // value is null.
        operationId = bundle!!.getString("operation_id")!!
        operationId?.let {
            val sendOperationRequest = SendOperationRequest(it)

            // Missing string extras become empty strings; is_prod defaults to false.
            userAgent = bundle.getString("user_agent") ?: ""
            accessToken = bundle.getString("access_token") ?: ""
            locale = bundle.getString("locale") ?: ""
            isProd = bundle.getBoolean("is_prod")

            val apiClient = ApiClientFactory.instance.createRemoteDataProvider(
                context,
                userAgent,
                accessToken,
                locale,
                isProd,
            )
            remoteDataProvider = apiClient
            manageUserRepository = ContactInfoRepository(remoteDataProvider)

            val sendOperationSingle = manageUserRepository.sendEmailAddressVerificationCode(sendOperationRequest)
            val sendOperationDisposable = sendOperationSingle.subscribeWith(
                object : ApiDataObserver<SendOperationResponse>(view!!) {
                    override fun onData(response: SendOperationResponse) {
                        // The returned validationId is sent back later as the third field of the
                        // approval request.
                        smsCode = response.validationId
                    }
                },
            )
            // Registering the subscription lets BasePresenter manage its disposal.
            addDisposable(sendOperationDisposable)
        }
    }

    fun onCodeChanged() {
        // Submits only when exactly four characters are present, so each change shorter than that
        // does nothing.
        if (view!!.getEnteredCode().length == 4) {
            approveOperation()
        }
    }

    private fun approveOperation() {
        view?.hideKeyboard()
        this.operationId?.let {
            val approveUserContactInfoRequest = ApproveUserContactInfoRequest(
                it,
                view!!.getEnteredCode(),
                smsCode,
            )

            val approveOperationSingle = manageUserRepository.confirmEmail(approveUserContactInfoRequest)
            val approveOperationDisposable = approveOperationSingle.subscribeWith(
                object : ApiDataObserver<UserContactInfoResponse>(view!!) {
                    override fun onError(error: ErrorResponse?) {
                        // An INVALIDOPERATION code shows the first error message and closes the
                        // screen; any other error marks the fields and refocuses the last one for
                        // another try.
                        if (error?.code == "INVALIDOPERATION") {
                            view?.showDialogAndClose(error!!.errors.first())
                        } else {
                            view?.showErrorState(true)
                            view?.focusCodeField()
                        }
                    }

                    override fun onData(response: UserContactInfoResponse) {
                        // The operation id from the response replaces the stored one before it is
                        // passed on to the next screen.
                        operationId = response.operationId
                        view?.openContactInfoOtp(userAgent, accessToken, locale, operationId!!, isProd)
                    }
                },
            )
            addDisposable(approveOperationDisposable)
        }
    }
}
