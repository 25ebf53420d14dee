/*
 * Credentials screen of registration: it wires the username, password and confirmation inputs to a
 * CredentialsPresenter and carries out that presenter's display commands. In onViewCreated,
 * listeners are installed before the presenter is attached. After that, each text change, focus
 * loss or click forwards to a presenter callback, and the presenter answers through the view
 * methods here, which set icons, strength and button state. Every view access goes through a
 * cached id lookup, and onDestroyView clears that cache.
 */
package ge.lb.mobilebank.presentation.registration.credentials

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ScrollView

import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.PasswordStrength
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.custom.FocusableEditText
import ge.lb.mobilebank.presentation.registration.RegistrationData

class UserRegistrationFragment : BaseFragment2<CredentialsPresenter>(), CredentialsView {

    // Views looked up by id are cached until the view is destroyed.
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * When locked, the name goes through setTextAndLock instead of setText. What locking does is
     * decided by FocusableEditText.
     */
    override fun prefillUsername(username: String, locked: Boolean) {
        if (locked) {
            findViewById<FocusableEditText>(R.id.usernameInput).setTextAndLock(username)
        } else {
            findViewById<FocusableEditText>(R.id.usernameInput).setText(username)
        }
    }

    /**
     * Values handed to the presenter are trimmed, so an input of " ab " reads as "ab".
     */
    override val username: String get() = findViewById<FocusableEditText>(R.id.usernameInput).text.trim()

    override val password: String get() = findViewById<FocusableEditText>(R.id.passwordInput).text.trim()

    override val confirmPassword: String get() = findViewById<FocusableEditText>(R.id.confirmPasswordInput)
        .text.trim()

    override fun hidePasswordStrength() {
        findViewById<FocusableEditText>(R.id.passwordInput).hidePasswordStrength()
    }

    override fun showStrongPasswordHint() {
        findViewById<FocusableEditText>(R.id.passwordInput).showIcon(R.drawable.ic_valid)
    }

    override fun showWeakPasswordHint() {
        findViewById<FocusableEditText>(R.id.passwordInput).showIcon(R.drawable.ic_not_valid)
    }

    override fun showPasswordsMatch() {
        findViewById<FocusableEditText>(R.id.confirmPasswordInput).showIcon(R.drawable.ic_valid)
    }

    override fun showPasswordsMismatch() {
        findViewById<FocusableEditText>(R.id.confirmPasswordInput).showIcon(R.drawable.ic_not_valid)
    }

    /**
     * Only the confirmation field's strength display is hidden here; no message is shown.
     */
    override fun showEmptyConfirmError() {
        findViewById<FocusableEditText>(R.id.confirmPasswordInput).hidePasswordStrength()
    }

    override fun setPasswordStrength(strength: PasswordStrength) {
        findViewById<FocusableEditText>(R.id.passwordInput).showPasswordStrength(strength)
    }

    /**
     * A valid length makes the username field's check button visible; clicking it runs
     * presenter.checkUsername, as wired in initViews.
     */
    override fun setUsernameLengthValid(isValid: Boolean) {
        findViewById<FocusableEditText>(R.id.usernameInput).setCheckButtonVisible(isValid)
    }

    override fun showUsernameAvailable() {
        findViewById<FocusableEditText>(R.id.usernameInput).showIcon(R.drawable.ic_valid)
    }

    override fun showUsernameNotAvailable() {
        findViewById<FocusableEditText>(R.id.usernameInput).showIcon(R.drawable.ic_not_valid)
    }

    /**
     * Scrolls the scroll view to the password field's top offset and moves focus to that field.
     */
    override fun hideUsernameError() {
        findViewById<ScrollView>(R.id.scrollView).scrollTo(0, findViewById<FocusableEditText>(R.id.passwordInput).top)
        findViewById<FocusableEditText>(R.id.passwordInput).requestFocus()
    }

    override fun setRegisterButtonEnabled(enabled: Boolean) {
        findViewById<Button>(R.id.continueButton).isEnabled = enabled
    }

    override fun layoutId(): Int = R.layout.fragment_user_registration

    /**
     * initViews runs before attach, so the listeners already exist when the presenter first works
     * with the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        presenter.attach(this)
    }

    /**
     * The password field is released while the view still exists, and the cache is emptied after
     * super, so a recreated view hierarchy fills it again with fresh views.
     */
    override fun onDestroyView() {
        findViewById<FocusableEditText>(R.id.passwordInput).release()
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Each input forwards edits to its own presenter callback: username to onUsernameChanged,
     * password to showPasswordStrength, confirmation to onConfirmPasswordChanged. The check and
     * continue buttons map to checkUsername and onNextClick.
     */
    private fun initViews() {
        findViewById<FocusableEditText>(R.id.usernameInput).setOnCheckClickListener { presenter.checkUsername() }
        findViewById<Button>(R.id.continueButton).setOnClickListener { presenter.onNextClick() }

        findViewById<FocusableEditText>(R.id.usernameInput).setAllCapsFilter()
        findViewById<FocusableEditText>(R.id.usernameInput).addTextWatcher(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onUsernameChanged()
            }
        })

        findViewById<FocusableEditText>(R.id.passwordInput).setupPasswordField()
        findViewById<FocusableEditText>(R.id.passwordInput).addTextWatcher(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.showPasswordStrength()
            }
        })

        findViewById<FocusableEditText>(R.id.confirmPasswordInput).setupPasswordField()
        findViewById<FocusableEditText>(R.id.confirmPasswordInput).addTextWatcher(object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.onConfirmPasswordChanged()
            }
        })

        // Only losing focus asks the presenter for the password hint; gaining focus does nothing.
        findViewById<FocusableEditText>(R.id.passwordInput).setFocusChangeListener { hasFocus ->
            if (!hasFocus) presenter.showPasswordHint()
        }
    }

    /**
     * A hit returns the cached view. A miss queries getView() and caches only non-null results, so
     * a lookup made before the view exists is retried on the next call instead of being
     * remembered. The cast takes the caller's T as the view's type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewById(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    companion object Factory {

        /**
         * The bundle key must match the one UserRegistrationArgs reads.
         */
        fun newInstance(registrationData: RegistrationData): UserRegistrationFragment {
            val bundle = Bundle()
            bundle.putParcelable("REGISTRATION_DATA", registrationData)
            val fragment = UserRegistrationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
