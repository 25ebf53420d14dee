/*
 * Handles the logic for the terms screen. It turns the screen's launch extras either into a
 * background PDF download request or into an email verification call. In both paths, missing
 * extras fall back to empty strings and false. A verification response that asks for email
 * approval is handed back to the view through openOtpScreen; any other response is ignored.
 */
package ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.email_verification_terms

import android.content.Context
import android.os.Bundle
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ge.lb.omnichannelmobilemodule.app.helper.ApiDataObserver
import ge.lb.omnichannelmobilemodule.data.data_providers.remote.RemoteDataProvider
import ge.lb.omnichannelmobilemodule.language.dto.error.ErrorResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.UserContactInfoResponse
import ge.lb.omnichannelmobilemodule.language.dto.verification.VerifyEmailAddressRequest
import ge.lb.omnichannelmobilemodule.network.ApiClientFactory
import ge.lb.omnichannelmobilemodule.repository.ContactInfoRepository
import ge.lb.omnichannelmobilemodule.ui.base.BasePresenter

class TermsPresenter : BasePresenter<TermsView>() {

    private lateinit var remoteDataProvider: RemoteDataProvider
    private lateinit var manageUserRepository: ContactInfoRepository

    fun enqueueDownloadWork(applicationContext: Context, bundle: Bundle?) {
        // These keys match the ones DownloadPdfWorker reads from its input data; an empty user
        // agent or locale makes the worker finish without downloading.
        val userAgent = bundle?.getString("user_agent") ?: ""
        val accessToken = bundle?.getString("access_token") ?: ""
        val locale = bundle?.getString("locale") ?: ""
        val isProd = bundle?.getBoolean("is_prod") ?: false
        val data = Data.Builder()
            .putString("user_agent", userAgent)
            .putString("access_token", accessToken)
            .putString("locale", locale)
            .putBoolean("is_prod", isProd)
            .build()
        val workRequest = OneTimeWorkRequest.Builder(DownloadPdfWorker::class.java).setInputData(data).build()
        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }

    fun openOtpScreen(context: Context, bundle: Bundle?) {
        val userAgent = bundle?.getString("user_agent") ?: ""
        val accessToken = bundle?.getString("access_token") ?: ""
        val locale = bundle?.getString("locale") ?: ""
        val emailAddress = bundle?.getString("email_address") ?: ""
        val isProd = bundle?.getBoolean("is_prod") ?: false

        // A new provider and repository are built on every call, replacing the previous ones in
        // these fields.
        remoteDataProvider = ApiClientFactory.createRemoteDataProvider(context, userAgent, accessToken, locale, isProd)
        manageUserRepository = ContactInfoRepository(remoteDataProvider)

        val request = VerifyEmailAddressRequest(emailAddress)
        val observable = manageUserRepository.requestEmailAddressVerification(request)
        // view!! requires the view to be attached when this method is called.
        val disposable = observable.subscribeWith(object : ApiDataObserver<UserContactInfoResponse>(view!!) {
            override fun onError(error: ErrorResponse?) {
                // Only the first error message is shown; a null error shows nothing.
                error?.let { view?.showMessage(it.errors.first()) }
            }

            override fun onData(response: UserContactInfoResponse) {
                if (response.requiresApprove && response.approveType == "Email") {
                    view?.openOtpScreen(userAgent, accessToken, locale, response.operationId, isProd)
                }
            }
        })
        // The subscription is registered with the base presenter rather than kept here.
        addDisposable(disposable)
    }
}
