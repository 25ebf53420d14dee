/*
 * Drives one Digipass approval screen. newInstance stores the operation's identifiers in fragment
 * arguments, TrustedDevicesModule reads them for the presenter, and onViewCreated attaches the
 * presenter and wires the retry, update, confirm and back buttons to it. While the receiver is
 * registered it listens for approval events; an event for this operation is stored on the
 * presenter and its pending state is cleared. The presenter reports back through the view methods,
 * which switch the Digipass icon, progress bar and buttons, or pass the outcome to a hosting
 * AuthorizationEasyMethodsActivity or MonitorAuthorisationActivity.
 */
package ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.main.MainConstants
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import kotlinx.android.synthetic.main.fragment_2fa_digipass.*

/**
 * Waits for the Digipass approval of one operation (trusted devices, easy methods or the monitor
 * flow, told apart by the starting point) and hands the result to the host.
 */
class ArgsHolder : BaseFragment2<ApprovalRequestPresenter>(), ApprovalView {

    companion object {
        /**
         * The keys must match those TrustedDevicesModule reads; fromSettings is stored as the
         * resend-allowed flag.
         */
        fun newInstance(
            operationId: String,
            validationId: String,
            startingPoint: String,
            initialMethod: String = "",
            fromSettings: Boolean = false,
            phoneNumber: String = ""
        ) = ArgsHolder().apply {
            // The defaults of empty strings and false keep every key present, so the module's own
            // fallbacks apply only when the arguments are missing altogether.
            arguments = Bundle().apply {
                putString("operation_id", operationId)
                putString("validation_id", validationId)
                putString("starting_point", startingPoint)
                putString("initial_method", initialMethod)
                putBoolean("resend_allowed", fromSettings)
                putString("phone_number", phoneNumber)
            }
        }
    }

    // A single instance, so the same object that was registered is the one unregistered.
    private val resultReceiver: BroadcastReceiver = ApprovalReceiver()

    override fun layoutId(): Int = R.layout.fragment_2fa_digipass

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // Read only after attach, because the flag comes from the presenter.
        retryIcon.visibility = if (presenter.isResendAllowed) View.VISIBLE else View.GONE
        retryIcon.setOnClickListener { presenter.resendApprovalRequest() }
        dispositionOtpButton.setOnClickListener { presenter.updateApprovalRequest() }
        confirmButton.setOnClickListener { presenter.approveOperation() }
        backButton.setOnClickListener { requireActivity().onBackPressed() }
        digipassBackButton.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Events arrive only while the receiver is registered; broadcasts sent before that are not
        // replayed.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(resultReceiver, IntentFilter(MainConstants.getTwilioReceiverAction()))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(resultReceiver)
    }

    // Hides the confirm and update buttons so no second action can start while a request runs.
    override fun showPendingState() {
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_active)
        processingProgress.visibility = View.VISIBLE
        dispositionOtpButton.visibility = View.GONE
        confirmButton.visibility = View.GONE
    }

    // Brings back only the update button; confirm stays hidden until showApproved shows it.
    override fun hidePendingState() {
        processingProgress.visibility = View.GONE
        dispositionOtpButton.visibility = View.VISIBLE
    }

    // This and showDeviceNotRegistered set the same inactive icon, so the screen looks the same in
    // both cases.
    override fun showUntrustedDevice() {
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_non_active)
    }

    override fun showDeviceNotRegistered() {
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_non_active)
    }

    override fun showAwaitingApproval() {
        showMessage(R.string.digital_pass_request_sent, null)
    }

    // Stops the spinner before the generic error so the screen does not still look busy.
    override fun showError() {
        processingProgress.visibility = View.GONE
        showDefaultError()
    }

    override fun showApproveError() {
        showMessage(R.string.tvilio_approve_error, null)
    }

    override fun hideProgressAfterApprove() {
        processingProgress.visibility = View.GONE
    }

    /**
     * Without a stored request the confirm button approves the operation; with one the presenter
     * approves on its own.
     */
    override fun showApproved() {
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_active)
        processingProgress.visibility = View.GONE
        dispositionOtpButton.visibility = View.GONE
        if (presenter.approvalRequest == null) confirmButton.visibility = View.VISIBLE
    }

    // Takes effect only inside AuthorizationEasyMethodsActivity; in any other host the safe cast
    // makes it a no-op.
    override fun showAuthorizationMethod(fingerprint: Boolean) {
        (activity as? AuthorizationEasyMethodsActivity)?.let {
            if (fingerprint) it.showFingerprintScreen() else it.showPinCodeScreen()
        }
    }

    override fun showMethodUnsupported() {
        showMessage(R.string.no_approve_method_available, null)
    }

    // Forwards the push method with the validation id; outside MonitorAuthorisationActivity
    // nothing happens.
    override fun showMonitorAuthorisation(validationId: String) {
        (activity as? MonitorAuthorisationActivity)?.presenter?.authorise(ApproveMethods.push.name, validationId)
    }

    inner class ApprovalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without the event extra are dropped.
            val event = intent.getParcelableExtra<ApprovalRequestEvent>(MainConstants.getTwilioReceiverExtra())
                ?: return
            // Events for other operations are ignored, so one broadcast action can serve several
            // screens.
            if (presenter.isEventForOperation(event)) {
                // The request is stored before setRequestPending(false) runs, so the presenter
                // already holds it when the pending state ends.
                presenter.approvalRequest = event.approvalRequest
                presenter.setRequestPending(false)
            }
        }
    }
}
