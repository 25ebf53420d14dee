/*
 * Shows the prompt that offers to enable device trust, as a step inside
 * AuthorizationEasyMethodsActivity. The fragment only wires views: taps on the more-info text, the
 * later button, the activate button and the cancel switch go to ActivateDeviceTrustPresenter,
 * which answers through the ActivateDeviceTrustView callbacks implemented here. Closing and
 * approval go to the host activity, so the casts require the fragment to sit in an
 * AuthorizationEasyMethodsActivity. Texts depend on whether the login method is biometric.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseFragment2
import app.ui.binding2.ActivateDeviceTrustBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.identity.LoginMethod
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity

class ActivateDeviceTrustFragment : BaseFragment2<ActivateDeviceTrustPresenter>(), ActivateDeviceTrustView {

    private lateinit var binding: ActivateDeviceTrustBinding

    companion object {
        @Suppress("unused")
        fun newInstance(
            methodId: String?,
            operationId: String?,
            twoFactorType: String?,
            loginDeviceId: String?,
            deviceId: String?
        ) = ActivateDeviceTrustFragment().apply {
            // These keys must match the ones DeviceTrustArgsExtractor reads back, and each value
            // may be null.
            arguments = Bundle().apply {
                putString("method_id", methodId)
                putString("operation_id", operationId)
                putSerializable("two_factor_type", twoFactorType)
                putString("login_device_id", loginDeviceId)
                putString("device_id", deviceId)
            }
        }
    }


    override fun layoutId() = R.layout.fragment_activate_device_trust

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivateDeviceTrustBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching after onCreateView matters: the presenter can call back bindTexts, which
        // writes into binding, so binding must already be inflated.
        presenter.attach(this)
        initViews()
    }

    private fun initViews() {
        binding.trustDeviceMoreText.setOnClickListener { presenter.onMoreInfoClicked() }
        binding.laterButton.setOnClickListener { presenter.onLaterClicked() }
        binding.activateTrustDeviceButton.setOnClickListener { presenter.onActivateClicked() }
        // Only switching on acts. It goes through onLaterClicked, which then sees
        // isCheckboxChecked as true, stores the prompt as disabled and leaves the screen or hands
        // off to approval. Switching off does nothing.
        binding.cancelSwitch.setOnCheckedChangeListener { _, _ ->
            if(binding.cancelSwitch.isChecked)
                presenter.onLaterClicked()
        }
    }

    override fun closeScreen() {
        (requireActivity() as AuthorizationEasyMethodsActivity).openMainScreen(false)
    }

    override fun bindTexts() {
        // Falls back to the stored login method name, which is an empty string when none is
        // stored.
        val methodId = presenter.methodId ?: presenter.loginMethodName()
        val isBiometricLogin = methodId == LoginMethod.BIOMETRIC.method

        // Biometric login also replaces the step label, while the PIN branch leaves it unchanged.
        if (isBiometricLogin) {
            binding.stepDoneText.text = getString(R.string.fingerprint)
            binding.trustDeviceDescription.text = getString(
                R.string.set_device_trust,
                getString(R.string.with_fingerprint)
            )
        } else {
            binding.trustDeviceDescription.text = getString(
                R.string.set_device_trust,
                getString(R.string.with_pin_code)
            )
        }

        val activity = requireActivity()
        // The PIN step icon is set only when the flow began at device trust and the method id
        // resolved to an empty string.
        if(activity is AuthorizationEasyMethodsActivity &&
            activity.presenter.initialMethod == AuthorizationEasyMethodsActivity.AuthMethod.DEVICE_TRUST &&
            methodId == "")
            binding.stepDoneIcon.setImageResource(R.drawable.ic_pin_code_step)

    }

    override fun handleApproval(response: ApprovableResponse, isNewOperation: Boolean) {
        (requireActivity() as AuthorizationEasyMethodsActivity).handleApproval(response, isNewOperation)
    }

    override fun showMoreInfo() {
        val methodId = presenter.methodId ?: presenter.loginMethodName()
        val isBiometricLogin = methodId == LoginMethod.BIOMETRIC.method
        // This is the same biometric-or-PIN choice as bindTexts, so the dialog text matches the
        // description.
        val text = if (isBiometricLogin) {
            getString(R.string.set_device_trust_info, getString(R.string.with_fingerprint))
        } else {
            getString(R.string.set_device_trust_info, getString(R.string.with_pin_code))
        }

        (requireActivity() as AuthorizationEasyMethodsActivity).showHtmlDialog(text)
    }

    override fun isCheckboxChecked() = binding.cancelSwitch.isChecked

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
