/*
 * Fragment that shows the secret-word verification layout and acts as the view for
 * SecondRegistrationPresenter. onCreateView inflates the binding, then onViewCreated attaches
 * itself to the presenter and wires the listeners. After that, every text change asks the
 * presenter to re-evaluate the next button, and a next click starts identification. newInstance
 * stores the registration data in the arguments bundle under a fixed key.
 */
package ge.lb.mobilebank.presentation.registration.provider.second

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.SecretWordVerificationBinding
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.custom.CallbackTextWatcher
import ge.lb.mobilebank.presentation.helper.showMessageDialog
import ge.lb.mobilebank.presentation.registration.RegistrationData

class SecondRegistrationStateMapper : BaseFragment2<SecondRegistrationPresenter>(), CreatePiggyBankDepositPresenter {
	private var binding: SecretWordVerificationBinding? = null

	/**
	 * Throws if read before onCreateView has assigned binding.
	 */
	private val requireBinding: SecretWordVerificationBinding
		get() = binding!!

	override fun layoutId(): Int = R.layout.fragment_secret_word_verification

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = SecretWordVerificationBinding.inflate(inflater, container, false)
		return requireBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Attaching before the listeners are registered means the presenter already has this view
		// when the first text change or click reaches it.
		presenter.attach(this)
		requireBinding.forgetSecretWordText.setOnClickListener { showRecoveryInfo(it) }
		requireBinding.secretWordInput.addTextWatcher(object : CallbackTextWatcher() {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				presenter.updateNextButtonState()
			}
		})
		requireBinding.nextButton.setOnClickListener { onNextClicked(it) }
	}

	override fun getSecretWord(): String {
		return requireBinding.secretWordInput.text
	}

	private fun showRecoveryInfo(v: View) {
		// Opens a message dialog with the recovery text; the clicked view is not used.
		requireContext().showMessageDialog(getString(R.string.secret_word_recovery_info))
	}

	private fun onNextClicked(v: View) {
		presenter.identify()
	}

	override fun setNextEnabled(isEnabled: Boolean) {
		requireBinding.nextButton.isEnabled = isEnabled
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	companion object {
		fun newInstance(registrationData: RegistrationData): SecondRegistrationStateMapper {
			val args = Bundle()
			// This key must match the one SecondRegistrationStateMapperHolder reads back.
			args.putParcelable("REGISTRATION_DATA", registrationData)
			val fragment = SecondRegistrationStateMapper()
			fragment.arguments = args
			return fragment
		}
	}
}
