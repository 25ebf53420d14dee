/*
 * Hosts the secret word screen: it inflates a view binding, attaches the SecretWordPresenter and
 * forwards input and button events to it. One shared text watcher on both fields asks the
 * presenter to re-evaluate the submit state on every edit, and the presenter answers through
 * showSubmitState. Focusing the secret word field scrolls it into view after a delay, using an
 * offset summed up the view tree to the scroll view.
 */
package ge.lb.mobilebank.presentation.registration.reviewfactories

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.ui.binding2.SecretWordSetupBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.registration.RegistrationData

/**
 * Secret word setup screen during registration.
 *
 * Allows user to:
 * - Set up a secret word
 * - Skip secret word setup
 *
 * Arguments:
 * - REGISTRATION_DATA: RegistrationData parcelable
 */
class SecretWordSetupFragment : BaseFragment2<SecretWordPresenter>(), SecretWordView {

    /**
     * Set in onCreateView; reading binding before then throws, because of the !! in its getter.
     */
    private var _binding: SecretWordSetupBinding? = null

    private val binding get() = _binding!!

    // ── Lifecycle ──

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SecretWordSetupBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached before the watchers and click listeners are added, so every forwarded event
        // finds a view on the presenter.
        presenter.attach(this)

        // One watcher serves both fields, since an edit to either one changes whether the two
        // match.
        val validationWatcher = object : CallbackTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                presenter.updateSubmitState()
            }
        }
        binding.secretWordInput.addTextWatcher(validationWatcher)
        binding.confirmSecretWordInput.addTextWatcher(validationWatcher)

        binding.secretWordInput.setFocusChangeListener { hasFocus ->
            if (hasFocus) scrollToSecretWord()
        }

        binding.laterButton.setOnClickListener { presenter.skipSecretWord() }
        binding.nextButton.setOnClickListener { presenter.setUpSecretWord() }
    }

    // ── Helpers ──

    private fun scrollToSecretWord() {
        val scrollView = binding.scrollView
        // The scroll runs 300 ms after focus is gained, so positions are measured at that later
        // time, not at the focus event.
        scrollView.postDelayed(
            { scrollToView(scrollView, binding.secretWordInput) },
            300L,
        )
    }

    private fun scrollToView(scrollView: NestedScrollView, view: View) {
        scrollView.smoothScrollTo(0, view.accumulateOffset(scrollView).y)
    }

    /**
     * Adds up left and top for the view and each parent below ancestor, giving its position in
     * ancestor's content. A field at top 40 in a container at top 200 inside the scroll view
     * yields y = 240. The view must lie inside ancestor, and each parent on the way is cast to
     * ViewGroup.
     */
    private fun View.accumulateOffset(ancestor: ViewGroup): Point =
        Point().also { point ->
            var child = this
            var parent = child.parent as ViewGroup
            while (true) {
                point.x += child.left
                point.y += child.top
                if (parent == ancestor) break
                child = parent
                parent = child.parent as ViewGroup
            }
        }

    // ── SecretWordView ──

    override fun layoutId(): Int = R.layout.fragment_secret_word_setup

    /**
     * Returned untrimmed, so spaces count toward the presenter's length and match checks.
     */
    override fun getSecretWord(): String = binding.secretWordInput.text

    override fun getConfirmation(): String = binding.confirmSecretWordInput.text

    override fun showSubmitState(isEnabled: Boolean) {
        binding.nextButton.isEnabled = isEnabled
    }

    // ── Companion ──

    companion object Factory {

        fun newInstance(registrationData: RegistrationData): SecretWordSetupFragment {
            val fragment = SecretWordSetupFragment()
            val bundle = Bundle()
            bundle.putParcelable("REGISTRATION_DATA", registrationData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
