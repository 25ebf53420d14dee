/*
 * Shows one approval request's details, status and countdown, and lets the user approve or deny it
 * through DigipassRequestDetailsPresenter. The presenter pushes data back through the view
 * methods: the details map, status, time left, errors and the approved sheet. Status updates
 * arriving as ApprovalRequestEvent reach the presenter before the base class handles them. onPause
 * and onResume guard the session: pause records a check time unless the screen has already
 * expired, and resume leaves the screen when the session is inactive or the device is not
 * registered.
 */
package ge.lb.mobilebank.presentation.digipass.request.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.twilio.auth.external.ApprovalRequest
import com.twilio.auth.external.ApprovalRequestStatus

import app.feature.base.BaseActivity
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.digipass.AuthyTimerView
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.digipass.TokenTimer
import ge.lb.mobilebank.presentation.digipass.settings.DigipassSettingsActivity
import ge.lb.mobilebank.presentation.splash.SplashActivity

class RalriVelRequestDetailsActivity :
    BaseActivity<DigipassRequestDetailsPresenter>(),
    DigipassRequestDetailsView {

    companion object {
        /**
         * Puts the request and flag under the extras "approval_request" and "approve".
         * REORDER_TO_FRONT reuses a running instance, which then receives the intent through
         * onNewIntent.
         */
        private fun createIntent(context: Context, request: ApprovalRequest, approve: Boolean): Intent =
            Intent(context, RalriVelRequestDetailsActivity::class.java).apply {
                putExtra("approval_request", request)
                putExtra("approve", approve)
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            }

        /**
         * approve defaults to false when callers omit it.
         */
        fun launch(context: Context, approvalRequest: ApprovalRequest, approve: Boolean = false) {
            context.startActivity(createIntent(context, approvalRequest, approve))
        }
    }

    private var authorized: Boolean = false
    /**
     * Set only when onResume finds the session or registration invalid. It then stops onPause from
     * saving a new check time while the screen closes.
     */
    private var expired: Boolean = false

    /**
     * The current countdown, held so it can be stopped when it is replaced or when the actions are
     * hidden.
     */
    private var tokenTimer: TokenTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_pass_request_details)
        setTitle(getString(R.string.digital_pass_request_details_title))

        presenter.attach(this)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<Button>(R.id.btnApprove).setOnClickListener { onPrimaryClick() }
        findViewById<Button>(R.id.btnDeny).setOnClickListener { onSecondaryClick() }
    }

    // REORDER_TO_FRONT hands a later request to this instance; the screen is rebuilt from the new
    // intent's extras, so that request is the one shown and answered.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        recreate()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.menu_settings)?.isVisible = true
        // This findItem call is not null-safe, so the settings item must exist in the menu once
        // super has run. The item is forced into the action bar.
        menu.findItem(R.id.menu_settings).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_settings -> {
                DigipassSettingsActivity.start(this)
                true
            }
            // Returns false, so the FAQ item counts as not handled here.
            R.id.menu_faq -> {
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * An unregistered device cannot answer the request, so the screen is left instead. Otherwise
     * true means approve.
     */
    private fun onPrimaryClick() {
        if (!presenter.isDeviceRegistered()) {
            onBackPressed()
            return
        }

        presenter.sendApproval(true)
    }

    /**
     * Same guard as onPrimaryClick; false means deny.
     */
    private fun onSecondaryClick() {
        if (!presenter.isDeviceRegistered()) {
            onBackPressed()
            return
        }

        presenter.sendApproval(false)
    }

    /**
     * Also stops the countdown, so it no longer runs behind the hidden timer container.
     */
    override fun hideActions() {
        findViewById<Button>(R.id.btnApprove).visibility = View.GONE
        findViewById<Button>(R.id.btnDeny).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.timerContainer).visibility = View.GONE
        tokenTimer?.stop()
    }

    /**
     * Each call installs a fresh layout manager and an adapter built from the map, replacing any
     * earlier list.
     */
    override fun showDetails(details: Map<String, String>) {
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvDetails).layoutManager =
            LinearLayoutManager(this)
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvDetails).adapter =
            DigipassRequestDetailsAdapter(this, details)
    }

    /**
     * Each known status gets a bullet prefix and its own color. Any other value leaves the text
     * unchanged, though the container is still made visible.
     */
    override fun showStatus(status: ApprovalRequestStatus) {
        findViewById<ConstraintLayout>(R.id.statusContainer).visibility = View.VISIBLE

        val tvStatus = findViewById<TextView>(R.id.tvStatus)
        when (status) {
            ApprovalRequestStatus.pending -> {
                tvStatus.text = "\u2022 ${tvStatus.context.getString(R.string.digipass_push_status_pending)}"
                tvStatus.setTextColor(tvStatus.context.resources.getColor(R.color.status_text_color_yellow))
            }
            ApprovalRequestStatus.approved -> {
                tvStatus.text = "\u2022 ${tvStatus.context.getString(R.string.digipass_push_status_approved)}"
                tvStatus.setTextColor(tvStatus.context.resources.getColor(R.color.status_text_color_green))
            }
            ApprovalRequestStatus.denied -> {
                tvStatus.text = "\u2022 ${tvStatus.context.getString(R.string.digipass_push_status_canceled)}"
                tvStatus.setTextColor(tvStatus.context.resources.getColor(R.color.status_text_color_red))
            }
            ApprovalRequestStatus.expired -> {
                tvStatus.text = "\u2022 ${tvStatus.context.getString(R.string.digipass_push_status_expired)}"
                tvStatus.setTextColor(tvStatus.context.resources.getColor(R.color.status_text_color_grey))
            }
            else -> {
            }
        }
    }

    override fun showError(errorText: String) {
        showMessage(errorText)
    }

    /**
     * A generic error closes the screen, going through the same splash check as Back.
     */
    override fun showGenericError() {
        onBackPressed()
    }

    override fun showTimeLeft(totalTime: Long, timeLeft: Long) {
        // Posted to the timer view, so all of this work runs on the UI thread.
        findViewById<AuthyTimerView>(R.id.authyTimerView).post {
            findViewById<ConstraintLayout>(R.id.timerContainer).visibility = View.VISIBLE

            findViewById<AuthyTimerView>(R.id.authyTimerView)
                .setArcColor(ContextCompat.getColor(this, R.color.red))
            findViewById<AuthyTimerView>(R.id.authyTimerView)
                .setArcBackgroundColor(ContextCompat.getColor(this, R.color.white))
            findViewById<AuthyTimerView>(R.id.authyTimerView)
                .setDotColor(ContextCompat.getColor(this, R.color.yellow))
            findViewById<AuthyTimerView>(R.id.authyTimerView)
                .setTimerBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.digital_pass_circle_border
                    )
                )

            // A scaleX of -1 mirrors the arc horizontally, while scaleY stays at normal size.
            findViewById<AuthyTimerView>(R.id.authyTimerView).scaleX = -1f
            findViewById<AuthyTimerView>(R.id.authyTimerView).scaleY = 1f
            findViewById<AuthyTimerView>(R.id.authyTimerView).translationX = 1f

            // Any earlier timer is stopped first, so two timers never drive the same view.
            tokenTimer?.stop()
            tokenTimer = TokenTimer(250L, timeLeft)
            tokenTimer?.addListener(object : TokenTimer.TokenTimerListener {
                override fun onTimerTick(tokenTimer: TokenTimer) {
                    // The sum reduces to totalTime - millisLeft, the elapsed part of the whole
                    // window. With totalTime 60000, timeLeft 45000 and 40000 ms left, the arc
                    // shows 20000 of 60000.
                    findViewById<AuthyTimerView>(R.id.authyTimerView).setCurrentTime(
                        (totalTime - timeLeft + (timeLeft - tokenTimer.millisLeft())).toInt()
                    )
                    findViewById<AuthyTimerView>(R.id.authyTimerView)
                        .setTotalTime(totalTime.toInt())

                    // Splits the remaining seconds into minutes and seconds: 125 gives 2 and 5.
                    findViewById<TextView>(R.id.tvTimer).text =
                        getString(
                            R.string.digital_pass_clock_without_spaces,
                            tokenTimer.getRemainingSeconds() / 60 % 60,
                            tokenTimer.getRemainingSeconds() % 60
                        )
                }

                // Expiry is only reported to the presenter; this listener changes no views itself.
                override fun onTimerExpired(tokenTimer: TokenTimer) {
                    presenter.markExpired()
                }
            })
            tokenTimer?.start()
        }
    }

    override fun showApprovedMessage() {
        showStatusSheet()
    }

    /**
     * Hides the loading indicator first. The sheet layout must contain ivClose, since the !!
     * throws otherwise, and tapping outside the sheet also dismisses it.
     */
    fun showStatusSheet() {
        hideLoading()

        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_digital_pass_status, null)
        val dialog = BottomSheetDialog(this)

        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(bottomSheetView)
        dialog.show()

        dialog.findViewById<ImageView>(R.id.ivClose)!!
            .setOnClickListener { dialog.dismiss() }
    }

    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // The presenter sees the updated request before the base class handles the event.
        presenter.onRequestUpdated(event.approvalRequest)

        super.handleApprovalRequest(event)
    }

    override fun isAuthorized(): Boolean = authorized

    override fun onPause() {
        super.onPause()

        // Records when the user left the screen. This is skipped once the screen has been marked
        // expired.
        if (!expired) {
            (application as App).setPreviousCheckTime(System.currentTimeMillis())
        }
    }

    override fun onResume() {
        super.onResume()

        if ((application as App).checkSessionActive() && presenter.isDeviceRegistered()) {
            presenter.checkExpiration()
        } else {
            // Order matters: expired is set before leaving, so the onPause that follows does not
            // record a new check time.
            expired = true
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, the splash screen is started before
        // finishing, so leaving this screen still lands inside the app.
        if (isTaskRoot)
            SplashActivity.start(this)
        super.onBackPressed()
    }

    /**
     * Replaces the whole scrolling content with the invalid-operation message.
     */
    override fun showInvalidOperationError() {
        findViewById<ScrollView>(R.id.svContent).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.invalidOperationContainer).visibility = View.VISIBLE
    }
}
