/*
 * Drives the profile screen by reading the session and preferences from the runtime and local
 * providers, pushing them to ProfileView, and running network calls whose subscriptions are handed
 * to addDisposable. onFirstAttach listens to the session stream to refresh the header, detect a
 * user switch and optionally reload details, then loads the language, caches the secret-word flag
 * and applies phone verification. Changing the avatar takes two steps: the uploaded file's result
 * is passed to the profile-image change, and then the new icon is stored. Verification flags
 * arrive as strings and count as true only when they equal "True".
 */
package ge.lb.mobilebank.presentation.main.profile

import android.annotation.SuppressLint
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.account.usecase.RefreshAccountsUseCase
import app.creditinfo.api.CreditInfoCheck
import app.repository.factory.DashboardUseCase
import app.interactor.push.UnregisterPushTokenInteractor
import f.a.a.e.a.secretword.HasSecretWordInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import f.a.a.e.a.session.SessionFlowInteractor
import app.user.interactor.ChangeProfileImageInteractor
import app.user.interactor.UploadFileInteractor
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.credit_info.CreditInfoCheckModel
import ge.lb.mobilebank.data.models.network.secret_word.HasSecretWordResponse
import ge.lb.mobilebank.presentation.helper.FileTooLargeException
import ge.lb.mobilebank.presentation.helper.ResponseObserver
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.MainView

@SuppressLint("CheckResult")
class ProfilePresenter(
        private val getUserInteractor: GetUserCredentialsInteractor,
        private val localDataProvider: LocalDataProvider,
        private val runtimeDataProvider: RuntimeDataProvider,
        private val uploadImageInteractor: UploadFileInteractor,
        private val hasSecretWordInteractor: HasSecretWordInteractor,
        private val changeAvatarInteractor: ChangeProfileImageInteractor,
        private val getSessionFlowableInteractor: SessionFlowInteractor,
        private val downloadDashboardInteractor: DashboardUseCase,
        private val downloadAccountsInteractor: RefreshAccountsUseCase,
        private val getCreditInfoInteractor: CreditInfoCheck,
        private val mainNavigator: MainView,
        private val setPushLanguageInteractor: UnregisterPushTokenInteractor,
        private var reloadOnAttach: Boolean,
        private val fetchSessionOnAttach: Boolean,
        private val userAgent: String
) : BasePresenter<ProfileView>() {

    /**
     * Set from every session emission in onFirstAttach and readable from outside; it stays empty
     * until the first emission arrives.
     */
    var avatarUrl: String = ""
        private set

    /**
     * Unless the flag is exactly "True", the verification prompt is shown and the drawer is
     * disabled; with no session or credentials, nothing changes.
     */
    private fun updatePhoneVerification() {

        runtimeProvider.getSession()?.userCredentials?.let {
            val verified = it.isPhoneNumberVerified == "True"
            view?.setPhoneVerificationVisible(!verified)
            mainNavigator.setDrawerEnabled(verified)
        }
    }

    fun showPhoneVerificationState() {

        // A missing session or missing credentials gives null, which is not "True", so the
        // not-verified state is shown.
        if (runtimeDataProvider.getSession()?.userCredentials?.isPhoneNumberVerified != "True")
            view?.showPhoneNotVerifiedState() else
            view?.showPhoneVerifiedState()
    }

    fun isRemembered(): Boolean = localDataProvider.isRememberEnabled()

    fun onEmptyStateShown() {
        view?.showEmptyState()
    }

    fun onAvatarChanged(imagePath: String) {
        // view!! requires an attached view when this is called; the uploaded file's result string
        // goes on to changeAvatar.
        addDisposable(uploadImageInteractor.uploadFile(imagePath)
                .subscribeWith(object : SecureBaseObserver<String>(view!!) {
                    override fun onData(response: String) {
                        changeAvatar(response)
                    }

                    override fun onError(e: Throwable) {
                        // An oversized file only hides loading and shows an alert, skipping the
                        // observer's default handling; every other error falls back to
                        // SecureBaseObserver.
                        when (e) {
                            is FileTooLargeException -> {
                                view?.hideLoading()
                                view?.showFileTooLargeAlert()
                            }
                            else -> super.onError(e)
                        }
                    }
                }))
    }

    fun refreshProfile() {
        view?.showProgress()
    }

    fun onProfileLoaded() {
        view?.hideProgress()
    }

    fun updateContactInfo(email: String, address: String, phoneNumber: String, phoneVerified: Boolean) {
        runtimeDataProvider.storeCredentials(email, address, phoneNumber, phoneVerified)
        // Runs after storing so the prompt and the drawer reflect the new phoneVerified value at
        // once.
        updatePhoneVerification()
    }

    fun loadUserInfo() {
        val accessToken = runtimeDataProvider.getSession()?.accessToken
        val language = localDataProvider.getLanguage()
        var userInfo = ""
        val userCredentials = runtimeDataProvider.getSession()?.userCredentials

        // Any other language code leaves userInfo empty, and a null name part is interpolated as
        // the text "null", e.g. "null null" when credentials are missing.
        if (language == Lang.ENGLISH.type) {
            userInfo = "${userCredentials?.firstNameEn} ${userCredentials?.lastNameEn}"
        } else if (language == Lang.GEORGIAN.type) {
            userInfo = "${userCredentials?.firstNameKa} ${userCredentials?.lastNameKa}"
        }


        // showUserDetails is called only when credentials exist, so with no session the view
        // receives nothing.
        userCredentials?.let {
            val email = it.email
            val phoneNumber = it.phoneNumber
            val avatarPath = it.icon
            val address = it.address
            val isPhoneNumberVerified = it.isPhoneNumberVerified == "True"
            val isEmailVerified = it.isEmailVerified == "True"

            view?.showUserDetails(userAgent, accessToken!!, language, avatarPath, phoneNumber, email, address, userInfo, isPhoneNumberVerified, isEmailVerified)
        }
    }

    fun onEditProfileClicked() {
        view?.openEditProfile()
    }

    fun onSettingsClicked() {
        view?.navigateToSettings()
    }

    fun onMyCreditOffersClicked() {
        addDisposable(getCreditInfoInteractor.getCreditInfo()
                .subscribeWith(object : SecureBaseObserver<CreditInfoCheckModel>(view!!) {
                    override fun onNoContent() {
                        view?.setCreditOffersVisible(false)
                    }

                    // Offers stay visible only when the response carries a validDate; a no-content
                    // reply hides them.
                    override fun onData(response: CreditInfoCheckModel) {
                        val validDate = response.validDate
                        view?.setCreditOffersVisible(validDate != null)
                    }
                }))
    }

    fun onSecretWordClicked() {
        view?.navigateToSecretWord()
    }

    private fun changeAvatar(response: String) {
        addDisposable(changeAvatarInteractor.changeProfileImage(response)
                .subscribeWith(object : ResponseObserver(view!!) {
                    override fun onSuccessResponse() {
                        // The stored icon is the view's avatar path prefix followed by the upload
                        // result, so later session reads see the new image.
                        runtimeDataProvider.setIcon(view?.getAvatarPath() + response)
                    }
                }))
    }

    /**
     * Takes effect only on later session emissions handled in onFirstAttach.
     */
    fun setReloadOnAttach(b: Boolean) {
        reloadOnAttach = b
    }


    override fun onFirstAttach() {
        getSessionFlowableInteractor.observeSession()
                .subscribe {
                    avatarUrl = it.userCredentials.icon
                    view?.showProfileHeader(it.userCredentials.fullName, it.userCredentials.icon)
                    val session = getUserInteractor.getUserCredentials()
                    // A switch is reported only when stored credentials exist and their sub
                    // differs from the emitted one, e.g. a stored "a" against an emitted "b".
                    if (session != null && it.userCredentials.sub != session.sub) {
                        view?.onUserChanged()
                    }
                    if (reloadOnAttach) {
                        view?.showProgress()
                    }
                    if (fetchSessionOnAttach) {
                        loadUserInfo()
                    }
                }
        view?.showLanguage(localDataProvider.getLanguage())
        addDisposable(hasSecretWordInteractor.hasSecretWord()
                .subscribeWith(object : SecureBaseObserver<HasSecretWordResponse>(view!!, showLoading = false) {
                    override fun onData(response: HasSecretWordResponse) {
                        localDataProvider.setHasSecretWord(response.hasSecretWord)
                    }
                }))

        updatePhoneVerification()
    }

    fun changeLanguage(locale: String) {
        // The locale is saved before the refreshes so they use the new language, and the dashboard
        // fetch starts only after the push language update completes.
        runtimeDataProvider.clearOrdering()
        localDataProvider.setLanguage(locale)
        downloadAccountsInteractor.refreshAccounts()
        addDisposable(setPushLanguageInteractor.updatePushLanguage()
                .andThen(downloadDashboardInteractor.getDashboard())
                .subscribe())
    }
}
