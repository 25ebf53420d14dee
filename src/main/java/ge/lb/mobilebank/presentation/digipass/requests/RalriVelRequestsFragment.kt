/*
 * Shows the list of approval requests and manages access to it as the user enters and leaves the
 * screen. onResume runs the gate: an unregistered device goes to registration, an inactive session
 * leads to a fingerprint prompt or back navigation, and an active session loads requests. The
 * presenter reports results back through the view methods, which switch between the list, the
 * empty placeholder and the error container. onPause stores a timestamp in App and marks the host
 * paused. The host activity must implement ActivityPauseListener.
 */
package ge.lb.mobilebank.presentation.digipass.requests

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.base.BaseFragment2
import com.twilio.auth.external.ApprovalRequest
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.digipass.settings.DigipassSettingsActivity
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.showBiometricFromFragment
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import java.security.InvalidKeyException
import java.security.UnrecoverableKeyException
import kotlinx.android.synthetic.main.fragment_digital_pass_requests.*

class RalriVelRequestsFragment :
        BaseFragment2<RalriVelRequestsPresenter>(), RalriVelRequestsView {

    // Created in onActivityCreated before setupViews assigns it to requestsList; reading it
    // earlier throws because it is lateinit.
    private lateinit var adapter: RalriVelRequestsAdapter

    // onPause and onResume cast the activity to this type with no check, so a host that does not
    // implement it throws ClassCastException.
    interface ActivityPauseListener {
        fun setPaused(isPaused: Boolean)
    }

    companion object {

        fun create(): RalriVelRequestsFragment {
            return RalriVelRequestsFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_digital_pass_requests
    }

    private fun setupViews() {
        activity?.setTitle(getString(R.string.notifications))
        requestsList.layoutManager = LinearLayoutManager(context)
        requestsList.adapter = adapter
        retryButton.setOnClickListener { onRetryClicked(it) }
        swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh() }
    }

    private fun onRetryClicked(view: View) {
        presenter.navigateToRalriVel()
    }

    private fun onSwipeRefresh() {
        // Swiping while unregistered goes to registration instead of fetching. Otherwise
        // loadRequests turns the swipe spinner off and uses its own loading indicator.
        if (!presenter.isDeviceRegistered()) {
            presenter.navigateToRegistration()
        } else {
            presenter.loadRequests()
        }
    }

    private fun authenticateWithFingerprint() {
        try {
            val promptTitle = getString(R.string.sign_in_digipass)
            showBiometricFromFragment(
                "digipass_finger",
                promptTitle,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Every error, including a user cancel, leaves the screen. A lockout also
                    // shows a dialog whose button leaves the screen as well.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        presenter.navigateToRalriVel()
                        if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                            showHtmlDialog(
                                context!!,
                                getString(R.string.digipass_fingerprint_block_text),
                                onClick = { _, _ ->
                                    presenter.navigateToRalriVel()
                                },
                            )
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                    }
                },
            )
        } catch (e: InvalidKeyException) {
            // A key that is invalid or unrecoverable cannot be used again, so the alias is
            // deleted, the user is told to enroll a fingerprint anew, and the screen is left.
            AppHelper.deleteKeyStoreAlias("digipass_finger")
            showMessage(getString(R.string.add_new_fingerprint_digipass_text))
            presenter.navigateToRalriVel()
        } catch (e: UnrecoverableKeyException) {
            AppHelper.deleteKeyStoreAlias("digipass_finger")
            showMessage(getString(R.string.add_new_fingerprint_digipass_text_2))
            presenter.navigateToRalriVel()
        }
    }

    override fun showError(errorText: String) {
        showMessage(errorText)
    }

    // Reloads the whole list on each approval request event delivered here; the event's contents
    // are not read.
    fun onDigipassEvent(event: ApprovalRequestEvent) {
        presenter.loadRequests()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = requireContext()
        // The adapter is built here because requireContext is guaranteed once the activity exists,
        // and setupViews needs it immediately after.
        adapter = RalriVelRequestsAdapter(context)

        setupViews()
        presenter.attach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.menu_settings)?.isVisible = true
        menu.findItem(R.id.menu_settings)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_settings -> {
                DigipassSettingsActivity.start(requireActivity())
                true
            }

            // Returning false leaves the FAQ item unconsumed, so other handlers can still process
            // it.
            R.id.menu_faq -> {
                false
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the moment the screen was left in App, together with flagging the host as paused.
        val currentTimestamp = System.currentTimeMillis()

        (requireActivity().application as App).setPreviousCheckTime(currentTimestamp)
        (activity as ActivityPauseListener).setPaused(true)
    }

    override fun onResume() {
        super.onResume()
        (activity as ActivityPauseListener).setPaused(false)
        // Check order: an unregistered device goes to registration. A registered device without an
        // active session must pass the fingerprint prompt if a key exists, or is sent back
        // otherwise. Requests are loaded only when the session is active.
        if (!presenter.isDeviceRegistered()) {
            presenter.navigateToRegistration()
        } else {
            if (!(requireActivity().application as App).checkSessionActive()) {
                if (KeyStoreHelper.hasKey("digipass_finger")) authenticateWithFingerprint()
                else presenter.navigateBack()
            } else {
                presenter.loadRequests()
            }
        }
        val notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears the notification posted with id 1 each time the screen becomes visible.
        notificationManager.cancel(1)
    }

    override fun showRefreshing(refreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun showApprovalRequests(
        requests: List<ApprovalRequest>,
        headers: Map<String, String>,
    ) {
        adapter.setItems(requests, headers)
        errorContainer.visibility = View.GONE
        requestsList.visibility = View.VISIBLE
        // The list stays visible in both cases. Only the empty placeholder is toggled, by whether
        // requests is empty.
        if (requests.isEmpty()) emptyContainer.visibility = View.VISIBLE
        else emptyContainer.visibility = View.GONE
    }

    override fun showEmptyState() {
        // The presenter calls this for failures whose message contains "-5". It hides the list and
        // the placeholder and shows errorContainer.
        requestsList.visibility = View.GONE
        emptyContainer.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
