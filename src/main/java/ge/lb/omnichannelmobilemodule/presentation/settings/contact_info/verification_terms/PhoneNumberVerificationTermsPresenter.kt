/*
 * Reads the terms screen's extras, builds a client from them and sends the phone number for
 * verification, keeping the subscription through addDisposable. On a reply that requires approval,
 * it hands the same credentials and the reply's operation id to the view. Any other reply leaves
 * the screen as it is.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.verification_terms

import android.content.Context
import android.os.Bundle
import ge.lb.omnichannelmobilemodule.app.helper.ApiDataObserver
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.VerifyPhoneNumberRequest
import ge.lb.omnichannelmobilemodule.network.ApiClientFactory
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms.TermsView
import ge.lb.omnichannelmobilemodule.repository.ContactInfoRepository
import ge.lb.omnichannelmobilemodule.ui.base.BasePresenter

class PhoneNumberVerificationTermsPresenter : BasePresenter<TermsView>() {

    /**
     * Asks for phone number verification and opens the code screen when the response needs
     * approval.
     */
    fun openOtpScreen(context: Context, bundle: Bundle?) {
        // Each missing bundle or key becomes an empty string or false, and the request is still
        // sent with those values.
        val userAgent = bundle?.getString("user_agent") ?: ""
        val accessToken = bundle?.getString("access_token") ?: ""
        val locale = bundle?.getString("locale") ?: ""
        val phoneNumber = bundle?.getString("phone_number") ?: ""
        val isProd = bundle?.getBoolean("is_prod") ?: false

        // A new client is built on every confirm tap.
        val remoteDataProvider = ApiClientFactory.createRemoteDataProvider(context, userAgent, accessToken, locale, isProd)
        val request = VerifyPhoneNumberRequest(phoneNumber)
        addDisposable(ContactInfoRepository(remoteDataProvider).requestPhoneNumberVerification(request)
            .subscribeWith(object : ApiDataObserver<UserContactInfoResponse>(view!!) {
                override fun onData(response: UserContactInfoResponse) {
                    if (response.requiresApprove) {
                        view?.openOtpScreen(userAgent, accessToken, locale, response.operationId, isProd)
                    }
                }
            }))
    }
}
