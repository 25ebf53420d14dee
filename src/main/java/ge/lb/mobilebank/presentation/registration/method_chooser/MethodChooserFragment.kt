/*
 * Shows the screen where the user picks how to register or reset a password. It forwards each of
 * three option taps to the presenter and carries out the presenter's view commands. The binding is
 * inflated in onCreateView and must exist before onViewCreated, which attaches the presenter, sets
 * the title, applies visibility rules and wires the clicks. The biometric path ends by launching
 * an SDK activity whose callback asks the presenter to check the outcome.
 */
package ge.lb.mobilebank.presentation.registration.method_chooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseFragment2
import app.ui.binding2.RegistrationMethodChooserBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.registration.RegistrationData

class MethodChooserFragment : BaseFragment2<MethodChooserPresenter>(), MethodChooserView {
    override fun layoutId() = R.layout.fragment_registration_method_chooser
    private var binding: RegistrationMethodChooserBinding? = null
    /**
     * Non-null accessor over binding; it throws a NullPointerException if read before onCreateView
     * sets binding.
     */
    private val bindingModel get() = binding!!
    private fun onOptionOneClicked(view: View) {
        presenter.onSignUpClicked()}
    private fun onOptionTwoClicked(view: View) {
        presenter.onSecondaryOptionClicked()}
    private fun onOptionThreeClicked(view: View) {
        presenter.onNextStep()}
    fun initViews() {
        bindingModel.tvBiometry.setOnClickListener(::onOptionOneClicked)
        bindingModel.tvSecretWord.setOnClickListener(::onOptionTwoClicked)
        bindingModel.tvCard.setOnClickListener(::onOptionThreeClicked)}
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RegistrationMethodChooserBinding.inflate(inflater, container, false)
        return bindingModel.root}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        presenter.showMethodTitle()
        // Runs before initViews. When shouldStartBiometric is set, the content is hidden and
        // sign-up identification starts before any click listener is wired.
        presenter.applyViewState()
        initViews()}
    override fun showChooseMethodTitle(isPasswordReset: Boolean) {
        bindingModel.tvTitle.text = getString(
            if (isPasswordReset) R.string.choose_password_reset_method else R.string.choose_registration_method)}
    override fun startVerificationActivity(sessionId: String) {
        val biometricSdk = com.lordeto.identomat.Identomat
        biometricSdk.setSessionId(sessionId)
        // The presenter's result check runs from this SDK callback, not from this fragment's
        // lifecycle.
        biometricSdk.setCallback { presenter.checkBiometricResult() }
        startActivity(biometricSdk.getIntent(requireContext()))
        // Restores content that applyViewState hid when biometric verification started on its own.
        setContentVisible(true)}
    override fun hideCardGroup() {
        bindingModel.cardGroup.visibility = View.GONE
    }
    override fun hideSecretWordGroup() {
        bindingModel.secretWordGroup.visibility = View.GONE}
    override fun setContentVisible(visible: Boolean) {
        bindingModel.root.visibility = if (visible) View.VISIBLE else View.GONE
    }
    companion object {
        fun newInstance(registrationData: RegistrationData): MethodChooserFragment {
            val args = Bundle().apply { putParcelable("REGISTRATION_DATA", registrationData) }
            return MethodChooserFragment().apply { arguments = args }}}}
