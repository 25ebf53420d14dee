/*
 * Shows the PIN activation offer inside AuthorizationEasyMethodsActivity. btnLater and the switch
 * go through PinCodePresenter.submitPin, which can save the opt-out and then calls navigateBack;
 * btnActivatePinCode goes directly to handleBack. Both navigation paths ask the host activity's
 * presenter whether any step remains. If none does, the authorization completes with false;
 * otherwise handleBack shows the next step and navigateBack calls onBackPressed. The help dialog
 * and initViews cast the host and throw for any other activity, whereas both navigation paths then
 * do nothing.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.pincode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.feature.base.BaseFragment2
import app.ui.binding2.PinCodeActivationBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity

class PinCodeFragment : BaseFragment2<PinCodePresenter>(), PinCodeView {
    /**
     * Set in onCreateView and valid only after that call.
     */
    private lateinit var binding: PinCodeActivationBinding

    private fun showPinCodeHelp() {
        (requireActivity() as AuthorizationEasyMethodsActivity).showHtmlDialog(getString(R.string.about_pincode_text), title = getString(R.string.about_pincode))
    }

    private fun onAboutClicked(view: View) {
        showPinCodeHelp()
    }

    /**
     * Unlike navigateBack, this advances to the host's next step instead of calling onBackPressed.
     */
    private fun handleBack() {
        val activity = requireActivity()
        if (activity is AuthorizationEasyMethodsActivity) {
            // No further step left: finish the flow, otherwise move on to the next step
            if (!activity.presenter.hasNextStep() && !activity.presenter.hasPendingStep()) {
                activity.completeAuthorization(false)
            } else {
                activity.presenter.showNextStep()
            }
        }
    }

    private fun onConfirmClicked(view: View) {
        presenter.submitPin()
    }

    private fun onBackClicked(view: View) {
        handleBack()
    }

    /**
     * Turning the switch on submits immediately; turning it off does nothing.
     */
    private fun onSaveCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            presenter.submitPin()
        }
    }

    private fun initViews() {
        binding.tvPinCodeMore.setOnClickListener { onAboutClicked(it) }
        binding.btnLater.setOnClickListener { onConfirmClicked(it) }
        // This button runs handleBack, while btnLater submits through the presenter.
        binding.btnActivatePinCode.setOnClickListener { onBackClicked(it) }
        binding.swCancel.setOnCheckedChangeListener { button, isChecked -> onSaveCheckedChanged(button, isChecked) }
        val isDeviceTrusted= ((requireActivity() as AuthorizationEasyMethodsActivity).presenter.isDeviceTrusted)
        // An untrusted device keeps the image set by the layout.
        if (isDeviceTrusted) {
            binding.ivTrust.setImageResource(R.drawable.ic_step_done)
        }
    }

    override fun navigateBack() {
        val activity = requireActivity()
        if (activity is AuthorizationEasyMethodsActivity) {
            if (!activity.presenter.hasNextStep() && !activity.presenter.hasPendingStep()) {
                activity.completeAuthorization(false)
            } else {
                activity.onBackPressed()
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_activate_pin_code

    /**
     * Read by PinCodePresenter.submitPin to decide whether to store the opt-out.
     */
    override fun isSaveChecked(): Boolean = binding.swCancel.isChecked

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PinCodeActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before initViews, so that clicks reach a presenter that already has a view.
        presenter.attach(this)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun create() = PinCodeFragment()
    }
}
