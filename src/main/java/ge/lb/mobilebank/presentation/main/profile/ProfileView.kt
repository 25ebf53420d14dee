/*
 * Declares the screen callbacks ProfilePresenter uses to show profile details, the header,
 * progress, verification state and navigation.
 */
package ge.lb.mobilebank.presentation.main.profile

import app.feature.base.BaseView

interface ProfileView : BaseView {
    /**
     * Receives the session's access token and the name built for the current language, together
     * with the two verification flags already turned into booleans.
     */
    fun showUserDetails(
            userAgent: String,
            accessToken: String,
            language: String,
            avatarPath: String,
            phoneNumber: String?,
            email: String?,
            address: String?,
            userInfo: String?,
            isPhoneNumberVerified: Boolean,
            isEmailVerified: Boolean): Unit

    fun navigateToSettings()

    fun showEmptyState()
    fun showProgress()
    fun hideProgress()
    fun openEditProfile()
    fun navigateToSecretWord()
    fun showProfileHeader(name: String, avatarImage: String?)
    fun setCreditOffersVisible(visible: Boolean)

    fun showLanguage(language: String)

    fun onUserChanged()
    fun setPhoneVerificationVisible(visible: Boolean)
    fun showPhoneVerifiedState()
    fun showPhoneNotVerifiedState()
    /**
     * Its returned prefix is joined to the upload result to form the stored icon path.
     */
    fun getAvatarPath(): String
    fun showFileTooLargeAlert()
}
