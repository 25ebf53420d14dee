/*
 * Runs the username and password login screen. It hands button, link and keyboard actions to
 * GuestLoginPresenter, exposes the field values and remember-me state for the presenter to read,
 * and carries out the screen changes the presenter asks for. The two flags stored by newInstance
 * decide which views are hidden and what message is shown. onActivityCreated must attach the
 * presenter, load the shake animation and then call initViews, in that order, before any error can
 * be displayed.
 */
package ge.lb.mobilebank.presentation.authorization.guestlogin

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.res.ResourcesCompat

import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.registration.FindPersonRequest
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.authorization.login.guest_login.GuestLoginActivity
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthActivity
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.registration.RegistrationActivity

class GuestLoginFragment : BaseFragment2<GuestLoginPresenter>(), GuestLoginView {

    /**
     * Loaded in onActivityCreated. Both error methods read it, so calling them before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shakeAnimation: Animation
    /**
     * Needs the fragment's view to exist and the presenter to be attached, which is why it is
     * called last in onActivityCreated.
     */
    private fun initViews() {
        requireView().apply {
            findViewById<Button>(R.id.loginButton).setOnClickListener {
                presenter.loginClick()

            }

            findViewById<TextView>(R.id.registerWithoutDataText).setOnClickListener {
                presenter.onRegisterWithoutDataClick()

            }
            findViewById<TextView>(R.id.registrationText).setOnClickListener {
                presenter.onRegistrationClick()

            }
            // Guest mode shows the message with whatever text the layout gives it, and hides the
            // logo, remember-me controls, the register-without-data link and the secondary text.
            if (requireArguments().getBoolean(ARG_IS_GUEST, false)) {
                findViewById<TextView>(R.id.messageText).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.logoImage).visibility = View.GONE
                findViewById<SwitchCompat>(R.id.rememberMeSwitch).visibility = View.GONE
                findViewById<TextView>(R.id.rememberMeText).visibility = View.GONE
                findViewById<TextView>(R.id.registerWithoutDataText).visibility = View.GONE
                findViewById<TextView>(R.id.secondaryText).visibility = View.GONE
            }
            // Hides the same views as guest mode and also replaces the message text and font. If
            // both flags are true, both blocks run and this text wins. isRememberMeChecked also
            // reads this flag, so the hidden switch does not matter here.
            if (requireArguments().getBoolean(REQUIRESRELOGIN, false)) {
                findViewById<TextView>(R.id.messageText).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.logoImage).visibility = View.GONE
                findViewById<SwitchCompat>(R.id.rememberMeSwitch).visibility = View.GONE
                findViewById<TextView>(R.id.rememberMeText).visibility = View.GONE
                findViewById<TextView>(R.id.registerWithoutDataText).visibility = View.GONE
                findViewById<TextView>(R.id.secondaryText).visibility = View.GONE
                findViewById<TextView>(R.id.messageText).text =
                    getString(R.string.user_credential_changed_text)
                findViewById<TextView>(R.id.messageText).typeface = ResourcesCompat.getFont(
                    activity as Context,
                    R.font.liberty_nus_medium
                )
            }
            // Pressing Done on the username keyboard starts the same login as the button.
            // Returning true consumes the action; any other action returns false so the default
            // handling still runs.
            findViewById<EditText>(R.id.loginInput).setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.loginClick()
                    true
                } else {
                    false
                }
            }
            // The username is upper-cased as it is typed, so a value pasted in mixed case still
            // reaches the presenter in capitals; the password is capped at 30 characters.
            findViewById<EditText>(R.id.loginInput).filters = arrayOf<InputFilter>(InputFilter.AllCaps())
            findViewById<EditText>(R.id.passwordInput).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))

            // INVISIBLE keeps the space the back controls take in the layout, so nothing shifts.
            // They only get listeners when the host is not a GuestLoginActivity.
            if (requireActivity() is GuestLoginActivity) {
                findViewById<TextView>(R.id.backText).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.backImage).visibility = View.INVISIBLE
            } else {
                findViewById<TextView>(R.id.backText).setOnClickListener {
                    onBackClick()
                }
                findViewById<ImageView>(R.id.backImage).setOnClickListener {
                    onBackClick()
                }
            }
        }
    }

    /**
     * Does nothing unless the host activity is an UnauthorizedActivity.
     */
    private fun onBackClick() {
        if (requireActivity() is UnauthorizedActivity) {
            (requireActivity() as UnauthorizedActivity).presenter.resolveLoginMethod()
        }
    }

    /**
     * true shows the error text and starts the shared shake animation on both the input and the
     * text; false only hides the text.
     */
    override fun showPasswordError(show: Boolean) {
        if (show) {
            requireView().findViewById<TextView>(R.id.passwordErrorText).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.passwordInput).startAnimation(shakeAnimation)
            requireView().findViewById<TextView>(R.id.passwordErrorText).startAnimation(shakeAnimation)
        } else {
            requireView().findViewById<TextView>(R.id.passwordErrorText).visibility = View.GONE
        }
    }

    /**
     * Trimmed, so a username of only spaces reads as empty and fails the presenter's check. For
     * example, "  ab " is sent as "ab".
     */
    override val login: String
        get() = requireView().findViewById<EditText>(R.id.loginInput).text.toString().trim()

    /**
     * Forwards the remember-me value read at this moment, which is forced true in relogin mode.
     */
    override fun openTwoFactorAuth(operationId: String, isGuest: Boolean) {
        TwoFactorAuthActivity.start(
            activity as Context,
            operationId,
            isRememberMeChecked,
            isGuest
        )
    }

    override fun showLoginError(show: Boolean) {
        if (show) {
            requireView().findViewById<TextView>(R.id.loginErrorText).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.loginInput).startAnimation(shakeAnimation)
            requireView().findViewById<TextView>(R.id.loginErrorText).startAnimation(shakeAnimation)
        } else {
            requireView().findViewById<TextView>(R.id.loginErrorText).visibility = View.GONE
        }
    }

    /**
     * Only the username is cleared and given focus; the password stays as typed.
     */
    override fun clearLoginField() {
        requireView().findViewById<EditText>(R.id.loginInput).run {
            setText("")
            requestFocus()
        }
    }

    override fun openMainScreen() {
        MainActivity.start(requireActivity())
    }

    override fun openEasyMethods() {
        AuthorizationEasyMethodsActivity.startForPinReset(
            activity as Context
        )
    }

    /**
     * Also trimmed, so leading and trailing spaces in a password never reach the request.
     */
    override val password: String
        get() = requireView().findViewById<EditText>(R.id.passwordInput).text.toString().trim()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attach(this)
        // API 19 and below get a different logo drawable. This runs before initViews, so guest or
        // relogin mode can still hide the logo afterwards.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // Separate logo drawable for API 19 and below
            requireView().findViewById<ImageView>(R.id.logoImage).setImageResource(R.drawable.ic_logo_kitkat)
        } else {
            requireView().findViewById<ImageView>(R.id.logoImage).setImageResource(R.drawable.ic_logo)
        }

        // Must come before initViews so the error methods that login can trigger find the
        // animation.
        shakeAnimation = AnimationUtils.loadAnimation(activity as Context, R.anim.shake)
        initViews()
    }

    override fun openRegistration() {
        RegistrationActivity.launch(requireActivity(), true)
    }

    /**
     * Passes isRegistered and the optional request straight to the registration screen; the
     * presenter sends true with a built request for a required password change.
     */
    override fun openRegister(isRegistered: Boolean, request: FindPersonRequest?) {
        RegistrationActivity.launch(requireActivity(), isRegistered, request)
    }

    companion object {

        private const val ARG_IS_GUEST = "is_guest"
        private const val REQUIRESRELOGIN = "REQUIRESRELOGIN"

        /**
         * requireArguments throws if arguments are null, so the fragment has to be created here
         * for initViews and isRememberMeChecked to work.
         */
        fun newInstance(isGuest: Boolean, requiresRelogin: Boolean): GuestLoginFragment {
            return GuestLoginFragment().apply {
                val args = Bundle()
                args.putBoolean(ARG_IS_GUEST, isGuest)
                args.putBoolean(REQUIRESRELOGIN, requiresRelogin)
                arguments = args
            }
        }
    }

    /**
     * True if the switch is on or the relogin flag is set. For example, a relogin screen with the
     * switch off still reports true.
     */
    override val isRememberMeChecked: Boolean
        get() = requireView().findViewById<SwitchCompat>(R.id.rememberMeSwitch).isChecked ||
                requireArguments().getBoolean(REQUIRESRELOGIN, false)

    override fun layoutId() = R.layout.fragment_guest_login
}
