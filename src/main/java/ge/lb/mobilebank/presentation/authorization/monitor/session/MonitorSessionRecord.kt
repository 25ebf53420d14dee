/*
 * A fragment that asks for a password or a secret word and passes the entry to the presenter of
 * the hosting MonitorAuthorisationActivity. The method name comes from the arguments that
 * newInstance sets. isSecretWord compares it with ApproveMethods.secret_word.name, which decides
 * both which field is shown and which field is read on login.
 */
package ge.lb.mobilebank.presentation.authorization.monitor.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.feature.base.BaseFragment2
import app.ui.binding2.InputMethodBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity
import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodPresenter
import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodView

/**
 * Entry of the password or secret word for the method named in the arguments; the host's
 * presenter authorises with it.
 */
class MonitorSessionRecord : BaseFragment2<ApproveMethodPresenter>(), ApproveMethodView {
    private lateinit var binding: InputMethodBinding

    /**
     * Read from the arguments on every access. A missing key gives "", which counts as the
     * password case.
     */
    private val inputMethod: String get() = requireArguments().getString(ARG_INPUT_METHOD, "")

    private val isSecretWord: Boolean get() = inputMethod == ApproveMethods.secret_word.name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InputMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogin.setOnClickListener { onLoginClicked() }
        presenter.attach(this)
    }

    override fun layoutId() = R.layout.fragment_input_method

    /** Shows the secret word field for secret_word and the password field for any other method. */
    override fun showMethodDetails() {
        binding.etSecretWord.visibility = if (isSecretWord) View.VISIBLE else View.GONE
        binding.etPassword.visibility = if (isSecretWord) View.GONE else View.VISIBLE
    }

    private fun onLoginClicked() {
        // Uses the same test as showMethodDetails, so the text always comes from the field that is
        // visible.
        val field = if (isSecretWord) binding.etSecretWord else binding.etPassword
        // Each field holds an inner EditText with id etField, so one lookup works for both fields.
        val text = field.findViewById<EditText>(R.id.etField).text.toString()
        // The keyboard is hidden even when the host is not a MonitorAuthorisationActivity and
        // nothing is sent.
        hideKeyboard()
        (requireActivity() as? MonitorAuthorisationActivity)?.presenter?.authorise(inputMethod, text)
    }

    companion object {
        private const val ARG_INPUT_METHOD = "input_method"

        /**
         * Use this instead of the constructor. inputMethod calls requireArguments, which throws on
         * a fragment that has no arguments.
         */
        fun newInstance(inputMethod: String) = MonitorSessionRecord().apply {
            arguments = Bundle().apply { putString(ARG_INPUT_METHOD, inputMethod) }
        }
    }
}
