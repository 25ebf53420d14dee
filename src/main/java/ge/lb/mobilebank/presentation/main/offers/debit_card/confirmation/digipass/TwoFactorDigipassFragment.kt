/*
 * Shows the push-approval confirmation screen and implements DigipassConfirmView by toggling a
 * status image, a progress bar and two buttons. While the fragment is started, it listens for
 * local broadcasts that carry an approval request. It hands a matching request to the presenter or
 * reposts it as a notification. The primary button approves through showDigipassBiometric, either
 * directly or after the PIN screen returns success to onActivityResult. Final confirmation and PIN
 * results go to the presenter of the hosting ConfirmDebitCardRegistrationActivity.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.digipass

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
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.R.id.activity_main_btn_back
import ge.lb.mobilebank.R.id.f_2fa_digipass_btn_confirm
import ge.lb.mobilebank.R.id.f_2fa_digipass_btn_confirm_code
import ge.lb.mobilebank.R.id.f_2fa_digipass_iv_dp
import ge.lb.mobilebank.R.id.f_2fa_digipass_progress_bar
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.RalriVelNotifier
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.main.MainConstants
import ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin.PinPassDummyActivity
import ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm.ConfirmDebitCardRegistrationActivity

class TwoFactorDigipassFragment : BaseFragment2<DigipassConfirmPresenter>(), DigipassConfirmView {

    /**
     * Created once with the fragment, so onStop unregisters the same instance that onStart
     * registered.
     */
    private var pushReceiver: BroadcastReceiver = PushReceiver()

    companion object {
        // Stores both ids under the FragmentArgs keys so that FragmentArgs can read them back.
        fun newInstance(operationId: String, validationID: String): TwoFactorDigipassFragment {
            return TwoFactorDigipassFragment().apply {
                arguments = Bundle().apply {
                    putString(FragmentArgs.OPERATION_ID, operationId)
                    putString(FragmentArgs.VALIDATION_ID, validationID)
                }
            }
        }
    }

    private fun processPushEvent(event: ApprovalRequestEvent) {
        // Only a matching push that arrives while idle is adopted. Once isIdle is false, later
        // pushes, and pushes for another operation, become notifications instead.
        if (presenter.isIdle && presenter.matchesOperation(event)) {
            // Assigned before isIdle changes. Setting isIdle to false keeps the request and
            // switches the view to the ready state.
            presenter.approvalRequest = event.approvalRequest
            presenter.isIdle = false
        } else {
            RalriVelNotifier.showApprovalNotification(
                requireContext(), null, getString(R.string.digital_pass_push_text),
                event.approvalRequest)
        }
    }

    inner class PushReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Intents without the expected extra are dropped.
            val event = intent.getParcelableExtra<ApprovalRequestEvent>(
                    MainConstants.twilioReceiverExtra) ?: return
            processPushEvent(event)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        // showDigipassBiometric decides which callback runs. One opens the PIN screen with request
        // code 2001, whose result arrives in onActivityResult; the other approves at once.
        requireActivity().showDigipassBiometric(
            drawRalriVel = {
                PinPassDummyActivity.startForResult(
                    this@TwoFactorDigipassFragment,
                    2001
                )
            },
            drawRalriVel1 = { presenter.approveRequest() }
        )
    }

    private fun onConfirmCodeClick(view: View) {
        presenter.confirmCode()
    }

    /**
     * The status image is clickable only in the rejected and waiting states. A click reports a
     * failed PIN to the host activity.
     */
    private fun onRetryClick(view: View) {
        presenter.onPinRejected()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Unlike the other states, this leaves the image resource unchanged.
     */
    override fun showProgress() {
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).isClickable = false
        requireView().findViewById<ProgressBar>(f_2fa_digipass_progress_bar).visibility = View.VISIBLE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm).visibility = View.GONE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm_code).visibility = View.GONE
    }

    /**
     * Reached when a push is adopted; the primary button becomes the only action.
     */
    override fun showReadyState() {
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).setImageResource(R.drawable.ic_dgpass_active)
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).isClickable = false
        requireView().findViewById<ProgressBar>(f_2fa_digipass_progress_bar).visibility = View.GONE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm).visibility = View.VISIBLE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm_code).visibility = View.GONE
    }

    /**
     * Shown when the status poll returns anything other than approved or pending. The clickable
     * image then offers the onRetryClick path.
     */
    override fun showRejectedState() {
        showMessage(R.string.push_validation_rejected_error)
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).setImageResource(R.drawable.ic_dgpass_non_active)
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).isClickable = true
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm).visibility = View.GONE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm_code).visibility = View.GONE
        requireView().findViewById<ProgressBar>(f_2fa_digipass_progress_bar).visibility = View.GONE
    }

    /**
     * Shown when submitting the approval fails; it sets the same widgets as showRejectedState.
     */
    override fun showRejectedError() {
        showMessage(R.string.push_validation_rejected_error)
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).setImageResource(R.drawable.ic_dgpass_non_active)
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).isClickable = true
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm).visibility = View.GONE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm_code).visibility = View.GONE
        requireView().findViewById<ProgressBar>(f_2fa_digipass_progress_bar).visibility = View.GONE
    }

    /**
     * Needs the inflated view, so it runs from onViewCreated.
     */
    fun bindButtons() {
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm).setOnClickListener {
            onPrimaryButtonClick(it) }
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm_code).setOnClickListener {
            onConfirmCodeClick(it) }
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).setOnClickListener {
            onRetryClick(it) }
        requireView().findViewById<AppCompatImageButton>(activity_main_btn_back).setOnClickListener {
            onBackClick(it) }
    }

    /**
     * Shows a message only; the widgets stay in whatever state was set before.
     */
    override fun showRequestSent() {
        showMessage(R.string.digital_pass_request_sent)
    }

    /**
     * Follows a successful approval submission. Progress stays visible until the status poll
     * reports approved.
     */
    override fun showApproving() {
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).setImageResource(R.drawable.ic_dgpass_active)
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).isClickable = false
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm).visibility = View.GONE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm_code).visibility = View.GONE
        requireView().findViewById<ProgressBar>(f_2fa_digipass_progress_bar).visibility = View.VISIBLE

    }

    override fun showApproved() {
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).setImageResource(R.drawable.ic_dgpass_active)
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).isClickable = false
        requireView().findViewById<ProgressBar>(f_2fa_digipass_progress_bar).visibility = View.GONE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm).visibility = View.GONE
        // With no adopted push, the presenter does not confirm automatically, so this button is
        // the way forward. With a push, the presenter calls confirmCode right after this.
        if (presenter.approvalRequest == null) requireView().findViewById<Button>(f_2fa_digipass_btn_confirm_code).visibility = View.VISIBLE
    }

    /**
     * The idle state, reached through the isIdle setter, including on first attach.
     */
    override fun showWaiting() {
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).setImageResource(R.drawable.ic_dgpass_non_active)
        requireView().findViewById<ImageView>(f_2fa_digipass_iv_dp).isClickable = true
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm).visibility = View.GONE
        requireView().findViewById<Button>(f_2fa_digipass_btn_confirm_code).visibility = View.GONE
        requireView().findViewById<ProgressBar>(f_2fa_digipass_progress_bar).visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2001 is the request code used when opening the PIN pass screen
        if (requestCode == 2001 &&
                resultCode == Activity.RESULT_OK &&
                data?.getStringExtra("result") == "success") {
            // Any other outcome of the PIN screen, such as a cancel, leaves the request unapproved
            // and the screen unchanged.
            presenter.approveRequest()
        }
    }

    override fun layoutId(): Int =
            R.layout.fragment_2fa_digipass

    /**
     * Pushes are listened for only while the screen is started. Pushes arriving earlier are not
     * delivered here.
     */
    override fun onStart() {
        super.onStart()
        // Registered with the local broadcast manager, so only broadcasts sent within this app
        // reach the receiver.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(pushReceiver,
                        IntentFilter(MainConstants.twilioReceiverAction))
    }

    override fun onStop() {
        // Pairs with onStart, so a stopped screen receives no pushes and a restart does not
        // register the receiver twice.
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(pushReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached after the view exists, because the view callbacks use requireView();
        // bindButtons needs the layout too.
        presenter.attach(this)
        bindButtons()

    }

    /**
     * The cast throws ClassCastException if any other activity hosts the fragment.
     */
    override fun onPinResult(isValidPin: Boolean) {
        (requireActivity() as ConfirmDebitCardRegistrationActivity).presenter.onPinResult(isValidPin)
    }

    /**
     * twoFactorCode is empty when this is called through the presenter's confirmCode, which relies
     * on the interface default.
     */
    override fun confirm(twoFactorCode: String) {
        (requireActivity() as ConfirmDebitCardRegistrationActivity).presenter.confirm(twoFactorCode)
    }
}
