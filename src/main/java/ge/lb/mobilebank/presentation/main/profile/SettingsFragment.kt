/*
 * Wires the profile screen's taps either straight to other activities or through ProfilePresenter.
 * The presenter calls back through ProfileView to open screens, show the header, avatar, language
 * and phone verification state, and report messages. Avatar changes go through ImagePickerHelper:
 * openEditProfile shows the chooser, activity results are passed to the helper, and the cropped
 * image path reaches the presenter through onImageCropped.
 */
package ge.lb.mobilebank.presentation.main.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.BuildConfig
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.ImagePickerHelper
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.main.settings.change_password.ChangePasswordActivity
import ge.lb.mobilebank.presentation.main.settings.change_username.ChangeUsernameActivity
import ge.lb.mobilebank.presentation.main.settings.code_word.splash.CodeWordSplashActivity
import ge.lb.mobilebank.presentation.main.settings.easy_login_settings.EasyLoginSettingsActivity
import ge.lb.mobilebank.presentation.main.settings.login_history.LoginHistoryActivity
import ge.lb.mobilebank.presentation.main.settings.manage_offers.ManageOffersActivity
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.ContactInfoActivity
import kotlinx.android.synthetic.main.fragment_settings.*

/**
 * Profile and settings: header with avatar, contact info, secret word, offers, security settings,
 * login history, and the password and username changes.
 */
class SettingsFragment : BaseFragment2<ProfilePresenter>(), ProfileView, ImagePickerHelper.ImageCropListener {

    companion object {
        /**
         * The keys must match those SettingsArguments reads.
         */
        fun newInstance(powerLeft: Boolean, scanAvailable: Boolean) = SettingsFragment().apply {
            arguments = Bundle().apply {
                putBoolean("power_left", powerLeft)
                putBoolean("scan_available", scanAvailable)
            }
        }
    }

    // Created in onViewCreated with the host activity. onActivityResult uses it, so it must be set
    // before any result arrives.
    private lateinit var imagePicker: ImagePickerHelper

    override fun layoutId(): Int = R.layout.fragment_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imagePicker = ImagePickerHelper(requireActivity(), this)
        ivAvatar.setOnClickListener { presenter.onEditProfileClicked() }
        // Contact info goes through the presenter; the contact screen itself is opened in
        // showUserDetails.
        tvContactInfo.setOnClickListener { presenter.loadUserInfo() }
        tvSecretWord.setOnClickListener { presenter.onSecretWordClicked() }
        tvOffers.setOnClickListener { presenter.onMyCreditOffersClicked() }
        tvSecurity.setOnClickListener { presenter.onSettingsClicked() }
        // These three screens open directly and need only a context.
        tvLoginHistory.setOnClickListener { LoginHistoryActivity.start(requireContext()) }
        tvChangePassword.setOnClickListener { ChangePasswordActivity.start(requireContext()) }
        tvChangeUsername.setOnClickListener { ChangeUsernameActivity.start(requireContext()) }
        // Attached after every listener is set, so presenter callbacks find the views wired.
        presenter.attach(this)
    }

    /**
     * The contact-info result (request code 1853) goes to MainActivity, which updates the session.
     */
    override fun showUserDetails(
        userAgent: String,
        accessToken: String,
        language: String,
        avatarPath: String,
        phoneNumber: String?,
        email: String?,
        address: String?,
        userInfo: String?,
        isPhoneNumberVerified: Boolean,
        isEmailVerified: Boolean
    ) {
        // Null contact fields are sent as empty strings, and the last flag is true only for the
        // production build flavor.
        ContactInfoActivity.startForResult(
            requireActivity(), userAgent, accessToken, language, avatarPath, phoneNumber ?: "",
            email ?: "", address ?: "", userInfo ?: "", isPhoneNumberVerified, isEmailVerified,
            BuildConfig.FLAVOR == "production"
        )
    }

    override fun navigateToSettings() = EasyLoginSettingsActivity.start(requireContext())

    /**
     * No picture of the customer's own: the avatar shows the default one, which is still tapped to choose one.
     */
    override fun showEmptyState() {
        // The safe calls let this callback and others like it run without effect once the view is
        // gone.
        ivAvatar?.setImageResource(R.drawable.ic_default_user)
    }

    override fun showProgress() {
        pbSettings?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        pbSettings?.visibility = View.GONE
    }

    // Opens the helper's avatar chooser from this fragment; its results come back through
    // onActivityResult below.
    override fun openEditProfile() = imagePicker.showAvatarChooser(this, true)

    override fun navigateToSecretWord() = CodeWordSplashActivity.start(requireContext())

    override fun showProfileHeader(name: String, avatarImage: String?) {
        tvName?.text = name
        // A null or empty path is left to the presenter's empty-state handling instead of being
        // loaded. Any other path is loaded with disk caching on.
        if (!avatarImage.isNullOrEmpty()) ivAvatar?.loadImage(avatarImage, diskCacheStrategy = true)
        else presenter.onEmptyStateShown()
    }

    // Starts ManageOffersActivity for a result and passes the flag unchanged.
    override fun setCreditOffersVisible(visible: Boolean) =
        ManageOffersActivity.startForResult(requireActivity(), visible)

    override fun showLanguage(language: String) {
        tvLanguage.text = language
    }

    override fun onUserChanged() = showMessage(R.string.user_credential_changed_text, null)

    override fun setPhoneVerificationVisible(visible: Boolean) {
        // GONE also frees the icon's space in the layout.
        ivPhoneVerification?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showPhoneVerifiedState() {
        ivPhoneVerification?.setImageResource(R.drawable.ic_verified)
    }

    override fun showPhoneNotVerifiedState() {
        ivPhoneVerification?.setImageResource(R.drawable.ic_verification_needed)
    }

    /**
     * The bank answers an uploaded picture with its path on the bank's server, so the avatar's address starts
     * with the bank's.
     */
    override fun getAvatarPath(): String = BuildConfig.BASE_URL

    override fun showFileTooLargeAlert() = showMessage(R.string.notifications_file_size_too_big, null)

    // The cropped file's path is handed to the presenter unchanged.
    override fun onImageCropped(imagePath: String) = presenter.onAvatarChanged(imagePath)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super, with this fragment as the crop listener, so the helper can finish
        // a pick or crop started from the chooser.
        imagePicker.onActivityResult(requestCode, resultCode, data, this)
    }
}
