/*
 * Runs a push-approval step for a card passed in together with wallet identifiers. The presenter
 * drives the screen through the show* callbacks, while this fragment turns taps, push broadcasts
 * and a PIN result into presenter calls. newInstance packs the card and identifiers into the
 * arguments under the keys GPayArgsReader reads. A local broadcast receiver, live between onStart
 * and onStop, hands a push to the presenter only when it awaits a matching one. Confirming goes
 * through showDigipassBiometric, and outcomes reach the host through the GPayActivity presenter.
 */
package ge.lb.mobilebank.presentation.main.gpay.digipass

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ge.lb.mobilebank.R
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.RalriVelNotifier
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.main.MainConstants
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import ge.lb.mobilebank.presentation.main.gpay.GPayActivity

class GPayDigipassFragment : BaseFragment2<GPayDigipassPresenter>(), GPayDigipassView {
    /**
     * One receiver instance is kept so that onStop unregisters the same object onStart registered.
     */
    private val pushReceiver: BroadcastReceiver = PushReceiver()

    inner class PushReceiver : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            // An intent without the event extra is dropped with neither a notification nor a
            // presenter call.
            val data: ApprovalRequestEvent =
                intent.getParcelableExtra(MainConstants.getTwilioReceiverExtra()) ?: return

            handlePushResult(data)
        }
    }

    // Pushes that this screen does not wait for are shown as a notification
    private fun handlePushResult(data: ApprovalRequestEvent) {
        // Both presenter checks must pass. A push for a different request is notified even while
        // awaiting, and presenter state is left untouched in that branch.
        if (!presenter.isAwaitingPush() || !presenter.matchesRequest(data)) {
            RalriVelNotifier.showApprovalNotification(
                requireContext(),
                null,
                getString(R.string.digital_pass_push_text),
                data.approvalRequest
            )
        } else {
            presenter.handleApprovalRequest(data.approvalRequest)
            // The awaiting flag is cleared only after the approval request has been handed over,
            // and only in this branch.
            presenter.setAwaitingPush(false)
        }
    }

    companion object {
        fun newInstance(
            card: CardModel,
            deviceId: String,
            walletProvider: String,
            walletAccountId: String,
            sessionID: String,
            validationID: String
        ): GPayDigipassFragment {
            // The keys written here must stay identical to those in GPayArgsReader, whose getters
            // fail on any missing key.
            val fragment = GPayDigipassFragment()
            val args = Bundle()
            args.putParcelable("gpay_card", card)
            args.putString("gpay_device_id", deviceId)
            args.putString("gpay_wallet_provider", walletProvider)
            args.putString("gpay_wallet_account_id", walletAccountId)
            args.putString("sessionID", sessionID)
            args.putString("validationID", validationID)

            fragment.arguments = args
            return fragment
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_2fa_digipass
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        setupListeners()
    }

    private fun onConfirmClick(view: View) {
        // Of the two callbacks, one starts PinPassDummyActivity with request code 103, answered in
        // onActivityResult, and the other calls presenter.confirm directly. showDigipassBiometric
        // decides which one runs.
        requireActivity().showDigipassBiometric(
            drawRalriVel = { PinPassDummyActivity.startForResult(this, 103) },
            drawRalriVel1 = { presenter.confirm() }
        )
    }

    private fun onRejectClick(view: View) {
        presenter.reject()
    }

    private fun onRetryClick(view: View) {
        presenter.retry()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    override fun showRequestSent() = showMessageDefaults(R.string.digital_pass_request_sent)

    /**
     * Setting isClickable to false after the listener was attached keeps taps on the icon from
     * reaching onRetryClick in this state.
     */
    override fun showPending() {
        requireView().findViewById<ImageView>(R.id.retryIcon)
            .apply {
                setImageResource(R.drawable.ic_dgpass_active)
                isClickable = false
            }
        requireView().findViewById<Button>(R.id.confirmButton).visibility = View.GONE
        requireView().findViewById<Button>(R.id.rejectButton).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    /**
     * Same layout as showPending, except the retry icon shows the non-active image and accepts
     * taps, so presenter.retry can be triggered while the progress bar still spins.
     */
    override fun showRetryPending() {
        requireView().findViewById<ImageView>(R.id.retryIcon)
            .apply {
                setImageResource(R.drawable.ic_dgpass_non_active)
                isClickable = true
            }
        requireView().findViewById<Button>(R.id.confirmButton).visibility = View.GONE
        requireView().findViewById<Button>(R.id.rejectButton).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun showRetryable() {
        requireView().findViewById<ImageView>(R.id.retryIcon)
            .apply {
                setImageResource(R.drawable.ic_dgpass_active)
                isClickable = false
            }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<Button>(R.id.confirmButton).visibility = View.GONE
        // The reject button is shown only while the presenter has no pending result. Otherwise it
        // keeps its earlier visibility, which every other layout-changing show* method here sets
        // to GONE.
        if (presenter.getPendingResult() == null) {
            requireView().findViewById<Button>(R.id.rejectButton).visibility = View.VISIBLE
        }
    }

    override fun showRejectedError() {
        showMessageDefaults(R.string.push_validation_rejected_error)
        requireView().findViewById<ImageView>(R.id.retryIcon)
            .apply {
                setImageResource(R.drawable.ic_dgpass_non_active)
                isClickable = true
            }
        requireView().findViewById<Button>(R.id.confirmButton).visibility = View.GONE
        requireView().findViewById<Button>(R.id.rejectButton).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Produces the same message and screen state as showRejectedError: retry enabled, with both
     * action buttons and the progress bar hidden.
     */
    override fun showRejected() {
        showMessageDefaults(R.string.push_validation_rejected_error)
        requireView().findViewById<ImageView>(R.id.retryIcon)
            .apply {
                setImageResource(R.drawable.ic_dgpass_non_active)
                isClickable = true
            }
        requireView().findViewById<Button>(R.id.confirmButton).visibility = View.GONE
        requireView().findViewById<Button>(R.id.rejectButton).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    override fun showApproved() {
        requireView().findViewById<ImageView>(R.id.retryIcon)
            .apply {
                setImageResource(R.drawable.ic_dgpass_active)
                isClickable = false
            }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        // This is the only state that makes the confirm button visible, so a user tap on confirm
        // is possible only after this state has been shown.
        requireView().findViewById<Button>(R.id.confirmButton).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.rejectButton).visibility = View.GONE
    }

    override fun showConfirmationLoading() {
        requireView().findViewById<ImageView>(R.id.retryIcon)
            .apply {
                // Only the icon's clickability changes; its image stays whatever the previous
                // state set.
                isClickable = false
            }
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.confirmButton).visibility = View.GONE
        requireView().findViewById<Button>(R.id.rejectButton).visibility = View.GONE
    }

    fun setupListeners() {
        // Listeners are attached once per view creation. After that, each show* method only
        // toggles visibility and clickability.
        requireView().findViewById<Button>(R.id.confirmButton).setOnClickListener(::onConfirmClick)
        requireView().findViewById<Button>(R.id.rejectButton).setOnClickListener(::onRejectClick)
        requireView().findViewById<ImageView>(R.id.retryIcon).setOnClickListener(::onRetryClick)
        requireView().findViewById<AppCompatImageButton>(R.id.digipassBackButton).setOnClickListener(::onBackClick)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 103 matches the one passed to PinPassDummyActivity.startForResult.
        // Cancelled results, other codes and any result extra other than success are ignored,
        // leaving the screen as it was.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            if (data?.getStringExtra("result") == "success") {
                presenter.confirm()
            }
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so pushes can still arrive while the
     * screen is paused.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(pushReceiver, IntentFilter(MainConstants.getTwilioReceiverAction()));
    }

    override fun onStop() {
        super.onStop()
        // Because the receiver is unregistered here, a push broadcast while the fragment is
        // stopped never reaches handlePushResult.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(pushReceiver)
    }

    /**
     * Forwards to the GPayActivity presenter; the cast throws ClassCastException if another
     * activity hosts this fragment.
     */
    override fun setPushEnabled(enabled: Boolean) =
        (requireActivity() as GPayActivity).presenter.setPushEnabled(enabled)

    /**
     * Passes the code on unchanged to the host activity's presenter, with the same cast
     * requirement.
     */
    override fun submitTwoFactorCode(twoFactorCode: String) =
        (requireActivity() as GPayActivity).presenter.submitTwoFactorCode(twoFactorCode)
}
