/*
 * Shows the trust-approval screen inside UtilityApproveTrustActivity and wires it to
 * ApproveTrustPresenter. While started it listens for local push broadcasts; the first one
 * matching the operation while push is enabled goes to the presenter, and any other is passed to
 * RalriVelNotifier.showApprovalNotification. The approve button goes through a biometric or PIN
 * check before presenter.approveRequest. The show* methods set the visibility and clickability of
 * the same four widgets for each state. Loading and final confirmation are delegated to the host
 * activity.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass

import android.app.Activity.RESULT_OK
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.RalriVelNotifier
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.main.MainConstants
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustActivity
import kotlinx.android.synthetic.main.fragment_2fa_digipass.*

class DigipassApproveFragment : BaseFragment2<ApproveTrustPresenter>(), ApproveTrustView {

    companion object {
        /**
         * Keys must match those ApproveTrustArguments reads.
         */
        fun create(
            operationId: String,
            validationId: String,
        ): DigipassApproveFragment = DigipassApproveFragment().apply {
            arguments = Bundle().apply {
                putString("UTILITY_APPROVE_TRUST_OPERATION_ID", operationId)
                putString("UTILITY_APPROVE_TRUST_VALIDATION_ID", validationId)
            }
        }
    }

    // Registered in onStart and unregistered in onStop; onStop always follows a start, so every
    // registration is paired.
    private var resultReceiver: BroadcastReceiver = ApprovalReceiver()

    private fun processDigipassEvent(event: ApprovalRequestEvent) {
        // After a match, setPushEnabled(false) makes isPushEnabled false, so a second push for the
        // same operation falls through to a notification instead of replacing the stored request.
        if (presenter.isPushEnabled() && presenter.matchesOperation(event)) {
            presenter.setApprovalRequest(event.approvalRequest)
            presenter.setPushEnabled(false)
        } else {
            RalriVelNotifier.showApprovalNotification(
                requireContext(),
                null,
                getString(R.string.digital_pass_push_text),
                event.approvalRequest,
            )
        }
    }

    // Called by the presenter while re-polling after a push was accepted on an unregistered
    // device: spinner only, no action buttons.
    override fun showProcessingState() {
        primaryMethodOtpButton.isClickable = false
        processingProgress.visibility = View.VISIBLE
        dispositionOtpButton.visibility = View.GONE
        confirmButton.visibility = View.GONE
    }

    // Entered when a matching push is stored; only the approve button is offered.
    override fun showReadyState() {
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_active)
        primaryMethodOtpButton.isClickable = false
        processingProgress.visibility = View.GONE
        dispositionOtpButton.visibility = View.VISIBLE
        confirmButton.visibility = View.GONE
    }

    // Any status other than approved or pending lands here; the primary button is re-enabled so
    // onRejectRequested can be reached.
    override fun showRejected() {
        showMessage(R.string.push_validation_rejected_error)
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_non_active)
        primaryMethodOtpButton.isClickable = true
        dispositionOtpButton.visibility = View.GONE
        confirmButton.visibility = View.GONE
        processingProgress.visibility = View.GONE
    }

    // Same layout as showRejected, used when submitting the approval fails.
    override fun showRejectionError() {
        showMessage(R.string.push_validation_rejected_error)
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_non_active)
        primaryMethodOtpButton.isClickable = true
        dispositionOtpButton.visibility = View.GONE
        confirmButton.visibility = View.GONE
        processingProgress.visibility = View.GONE
    }

    fun bindButtons() {
        dispositionOtpButton.setOnClickListener {
            val activity = requireActivity()
            // The PIN screen's result arrives in onActivityResult with request code 1001
            activity.showDigipassBiometric(
                { PinPassDummyActivity.startForResult(this@DigipassApproveFragment, 1001) },
                { presenter.approveRequest() },
            )
        }

        confirmButton.setOnClickListener { presenter.confirmRequest() }

        // onRejectRequested only hides the host activity's loading indicator.
        primaryMethodOtpButton.setOnClickListener { presenter.onRejectRequested() }

        backButton.setOnClickListener { requireActivity().onBackPressed() }
    }

    override fun showRequestSent() {
        showMessage(R.string.digital_pass_request_sent)
    }

    // Shown once the approval submission completes; the spinner stays until the status poll
    // reports a result.
    override fun showPendingState() {
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_active)
        primaryMethodOtpButton.isClickable = false
        dispositionOtpButton.visibility = View.GONE
        confirmButton.visibility = View.GONE
        processingProgress.visibility = View.VISIBLE
    }

    // With a stored request the presenter confirms on its own, so the confirm button appears only
    // when none is held.
    override fun showApprovedState() {
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_active)
        primaryMethodOtpButton.isClickable = false
        processingProgress.visibility = View.GONE
        dispositionOtpButton.visibility = View.GONE
        if (presenter.getApprovalRequest() == null) {
            confirmButton.visibility = View.VISIBLE
        }
    }

    // Waiting for a push: spinner visible and the primary button clickable.
    override fun showRetryState() {
        primaryMethodOtpButton.setImageResource(R.drawable.ic_dgpass_non_active)
        primaryMethodOtpButton.isClickable = true
        dispositionOtpButton.visibility = View.GONE
        confirmButton.visibility = View.GONE
        processingProgress.visibility = View.VISIBLE
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Approves only for request code 1001, RESULT_OK and a "result" extra equal to "success";
        // anything else leaves the screen as it is.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            val result = data?.getStringExtra("result")
            if (result == "success") {
                presenter.approveRequest()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only broadcasts with the Twilio receiver action reach ApprovalReceiver.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(resultReceiver, IntentFilter(MainConstants.getTwilioReceiverAction()))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(resultReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter's status poll uses view!!, so the view is attached before any presenter
        // work; buttons are bound afterwards.
        presenter.attach(this)
        bindButtons()
    }

    // Casts the host, so this view only works inside UtilityApproveTrustActivity; other hosts
    // throw ClassCastException.
    override fun setProcessing(processing: Boolean) {
        (requireActivity() as UtilityApproveTrustActivity).let { if (processing) it.showLoading() else it.hideLoading() }
    }

    // Forwards the code, empty when called from ApproveTrustPresenter.confirmRequest, to the host
    // activity's presenter; same cast rule as setProcessing.
    override fun confirm(twoFactorCode: String) {
        (requireActivity() as UtilityApproveTrustActivity).presenter.confirm(twoFactorCode)

    }

    override fun layoutId(): Int = R.layout.fragment_2fa_digipass

    // Inner so it can call processDigipassEvent on this fragment.
    inner class ApprovalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without the event extra are ignored.
            val event = intent.getParcelableExtra<ApprovalRequestEvent>(MainConstants.getTwilioReceiverExtra())
                ?: return
            processDigipassEvent(event)
        }
    }
}
