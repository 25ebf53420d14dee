/*
 * Shows the details of the first approve method held by the host MonitorAuthorisationActivity's
 * presenter, and forwards the continue and back buttons to that activity. The binding is inflated
 * in onCreateView and the presenter is attached only afterwards, so showMethodDetails, called back
 * on attach, finds the binding ready. Under any other host activity the buttons and the details do
 * nothing.
 */
package ge.lb.mobilebank.presentation.authorization.monitor.approvemethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feature.base.BaseFragment2
import app.ui.binding2.ApproveMethodBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity

class ApproveMethodFragment: BaseFragment2<ApproveMethodPresenter>(), ApproveMethodView {
    private lateinit var binding: ApproveMethodBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ApproveMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Must come after inflation: attaching makes the presenter call showMethodDetails, which
        // reads the lateinit binding.
        presenter.attach(this)
    }

    private fun initViews(){
        binding.backButton.setOnClickListener {
            onCloseClicked(it)
        }

        binding.continueButton.setOnClickListener {
            onApproveClicked(it)
        }
    }

    /**
     * Passes the first approve method to the activity presenter's selectMethod. With a list of
     * [push, pincode], continue starts the push request; first() throws if the list is empty.
     */
    private fun onApproveClicked(view: View) = when (val activity = requireActivity()) {
        is MonitorAuthorisationActivity -> {
            (requireActivity() as MonitorAuthorisationActivity).presenter.selectMethod(activity.presenter.approveMethods.first())
        }else -> {}
    }

    private fun onCloseClicked(view: View) = when (val activity = requireActivity()) {
        is MonitorAuthorisationActivity -> {
            activity.navigateToUnauthorized()
        }else -> {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutId() = R.layout.fragment_approve_method

    companion object ApproveMethodFragmentFactory {
        fun newInstance(): ApproveMethodFragment {
            return ApproveMethodFragment().apply {
                // Starts with an empty arguments bundle; the fragment reads all its state from the
                // host activity instead.
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun showMethodDetails() {
        val activity = requireActivity()
        val binding = binding
        // Each ApproveMethods constant picks its own icon, title and disclaimer. Only the first
        // method in the list is shown, whatever else the list holds.
        when(activity){
            is MonitorAuthorisationActivity -> when(activity.presenter.approveMethods.first()){
                ApproveMethods.password -> {
                    binding.methodButton.setImageResource(R.drawable.ic_password_method_large)
                    binding.titleText.setText(R.string.authorisation_approve_password)
                    binding.disclaimerText.setText(R.string.authorisation_approve_password_disclaimer)
                }
                ApproveMethods.push ->{
                    binding.methodButton.setImageResource(R.drawable.ic_digipass_method_large)
                    binding.titleText.setText(R.string.nav_menu_digital_pass)
                    binding.disclaimerText.setText(R.string.authorisation_approve_digipass_disclaimer)
                }
                ApproveMethods.pincode -> {
                    binding.methodButton.setImageResource(R.drawable.ic_pin_code_method_large)
                    binding.titleText.setText(R.string.pin_code)
                    binding.disclaimerText.setText(R.string.authorisation_approve_pin_code_disclaimer)
                }
                ApproveMethods.secret_word -> {
                    binding.methodButton.setImageResource(R.drawable.ic_code_word_method_large)
                    binding.titleText.setText(R.string.secret_word)
                    binding.disclaimerText.setText(R.string.authorisation_approve_secret_word_disclaimer)
                }
            }
            else ->{}
        }
    }

}
