/*
 * Supplies the shared behaviour of the app's activities: dependency injection, locale wrapping, a
 * common options menu, a loading dialog, message dialogs and session-expiry handling that hides
 * the content and opens UnauthorizedActivity. The isErrorShown flag is shared state that blocks
 * every message dialog except showDialogAndClose while another is open, and dismissListener clears
 * it again. Two local broadcast receivers are registered in onStart and unregistered in onStop, so
 * security and approval broadcasts reach an activity only while it is started. onCreate injects
 * dependencies before anything reads the lateinit presenter, and onDestroy detaches it.
 */
package app.feature.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjection
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.custom.LoadingDialog
import ge.lb.mobilebank.presentation.digipass.RalriVelActivity
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.digipass.request.details.RalriVelRequestDetailsActivity
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.RalriVelNotifier
import ge.lb.mobilebank.presentation.helper.createProgressDialog
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.styleSearchView
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.MainConstants
import ge.lb.mobilebank.presentation.splash.SplashActivity

@SuppressLint("Registered")
open class BaseActivity<T : BasePresenter<out BaseView>> : AppCompatActivity() {
    /**
     * Subclasses return false for screens usable without a session; onCreate then skips both the
     * security dialog and the deep-link redirect.
     */
    open fun isAuthorized(): Boolean = true
    lateinit var presenter: T
    /**
     * True while a blocking dialog is open; BaseFragment reads and writes it through a cast to
     * BaseActivity, so an activity and its fragments share one message at a time.
     */
    var isErrorShown = false
    lateinit var analytics: FirebaseAnalytics

    /**
     * Inner classes, so each broadcast can call this activity's methods directly.
     */
    private val securityReceiver = SecurityReceiver()
    private var twilioReceiver: BroadcastReceiver = ApprovalReceiver()

    protected var searchItem: MenuItem? = null

    private var progressDialog: LoadingDialog? = null
    /**
     * Resets the flag when a blocking dialog closes so the next message can appear.
     */
    private val dismissListener = DialogInterface.OnDismissListener { isErrorShown = false }

    private fun resetTitle() {
        try {
            // Reads the label resource from this activity's manifest entry; 0 means no label was
            // set, so the current title is kept.
            val label = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA).labelRes
            if (label != 0) {
                setTitle(label)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Ignore
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied before super so that resources load in the saved language.
        super.attachBaseContext(AppHelper.applySavedLocale(newBase))
    }

    /**
     * Looked up again on every access; null means no user is logged in.
     */
    protected val session: Session? get() = (application as App).component().runtimeProvider().getSession()

    /**
     * By default posts a notification for the incoming request; subclasses can override to handle
     * it on screen instead.
     */
    open fun handleApprovalRequest(event: ApprovalRequestEvent) {
        RalriVelNotifier.showApprovalNotification(this, null,
                getString(R.string.digital_pass_push_text), event.approvalRequest)
    }

    fun hideKeyboard() {
        // Without a focused view there is no window token, so nothing is hidden.
        val view = currentFocus
        if (view != null) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    open fun hideLoading() {
        if (progressDialog?.isShowing() == true) progressDialog?.dismiss()

    }

    fun logEvent(event: String) {
        // Build type and flavor are fixed at compile time: analytics only in release, non-staging builds
        if ("release" == "release" && "production" != "staging") {
            analytics.logEvent(event, null)
        }
    }

    protected fun logMenuClick(event: String, item: MenuItem) {
        // Logs only when a session exists; the bundle key is the event name and the value is the
        // item title plus the user's sub, e.g. "Settings 42".
        session?.let {
            val bundle = Bundle()
            bundle.putString(event, "${item.title} ${it.userCredentials.sub}")
            analytics.logEvent(event, bundle)
        }
    }

    override fun onBackPressed() {
        // Screens started from the splash with this extra go to MainActivity on back instead of
        // returning to the previous task state.
        if (intent?.getBooleanExtra("opened_from_splash", false) == true) {
            MainActivity.start(this)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super and every later read of presenter, which is lateinit.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        resetTitle()
        val session = session
        // Example: an authorized screen with no session and a data string of "x" stores "x" as the
        // redirect path and opens authorization; with no data string, it shows the security dialog
        // instead.
        if ((!isAuthorized() || session != null) || intent.dataString == null) {
            if (isAuthorized() && session == null) {
                showSecurityDialog()
            }
        } else {
            presenter.setDeepLinkRedirectPath(intent.dataString)
            showAuthorizationWarning()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        searchItem = menu.findItem(R.id.menu_search)
        // The item may have no action view, giving null and skipping the styling.
        val searchView = searchItem?.actionView as SearchView?
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT && searchView != null)
            searchView.styleSearchView()
        // The bearer item is only visible in the staging flavor
        if ("production" != "staging") {
            menu.findItem(R.id.bearer).isVisible = false
        }
        return true
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selection is logged, including ids that fall through to super.
        logMenuClick("options_menu", item)
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.bearer -> {
                val session = presenter.runtimeProvider.getSession()
                val token = session?.accessToken
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("access_token", token)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(this, "Bearer copied", Toast.LENGTH_LONG).show()
            }
            R.id.menu_faq -> MainActivity.start(this, menuItemId = R.id.menu_faq)
            R.id.menu_settings -> MainActivity.start(this, menuItemId = R.id.nav_settings)
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(securityReceiver, IntentFilter(MainConstants.securityReceiverAction))
        LocalBroadcastManager.getInstance(this).registerReceiver(twilioReceiver, IntentFilter(MainConstants.twilioReceiverAction))
        // An expired active time shows the security dialog, except on SplashActivity,
        // RalriVelActivity and RalriVelRequestDetailsActivity.
        if (presenter.checkUserActiveTime() && this !is SplashActivity && this !is RalriVelActivity && this !is RalriVelRequestDetailsActivity) {
            showSecurityDialog()
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the registrations in onStart, so each receiver is registered at most once per
        // start.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(securityReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(twilioReceiver)
    }

    fun showAuthorizationWarning() {
        // The flag is reset before returning, so it only blocks a second call during this one.
        if (isErrorShown) return
        isErrorShown = true
        // Hides the screen content while UnauthorizedActivity starts.
        findViewById<View>(android.R.id.content).visibility = View.GONE
        UnauthorizedActivity.start(applicationContext)
        isErrorShown = false
    }

    open fun showDefaultError() {
        if (isErrorShown) return
        isErrorShown = true
        val message = getString(R.string.default_network_error)
        showHtmlDialog(this, message = message, onDismiss = dismissListener)
    }

    fun showDialogAndClose(text: String) {
        // Not blocked by isErrorShown; both a button click and a dismissal finish the activity.
        showHtmlDialog(
                this, message = text,
                onClick = { _, _ -> finish() }, onDismiss = { finish() })

    }

    open fun showHtmlMessage(message: String) {
        if (isErrorShown) return
        isErrorShown = true
        showHtmlDialog(this, message = message, onDismiss = dismissListener, isHtml = true)
    }

    open fun showLoading() {
        // Creates a new dialog only when none is showing, so repeated calls do not stack dialogs.
        if (progressDialog == null || !progressDialog!!.isShowing()) {
            progressDialog = createProgressDialog()
        }
    }

    open fun showMessage(message: String) {
        if (isErrorShown) return
        isErrorShown = true
        showHtmlDialog(this, message = message, onDismiss = dismissListener)
    }

    open fun showNetworkError() {
        if (isErrorShown) return
        isErrorShown = true
        val message = getString(R.string.network_error)
        showHtmlDialog(this, message = message, onDismiss = dismissListener)
    }

    fun showSecurityDialog() {
        if (isErrorShown) return
        isErrorShown = true
        // The flag stays set until the dialog is dismissed, which opens UnauthorizedActivity with
        // false and clears it.
        findViewById<View>(android.R.id.content).visibility = View.GONE
        val message = getString(R.string.security_log_out_text)
        showHtmlDialog(this, message = message,
                onDismiss = {
                    UnauthorizedActivity.start(applicationContext, false)
                    isErrorShown = false
                }
        )
    }

    fun showSoftKeyboard(view: View) {
        // The keyboard is requested only if the view actually took focus.
        if (view.requestFocus()) {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun showMessage(messageId: Int, titleId: Int?) {
        if (isErrorShown) return
        isErrorShown = true
        // A null titleId gives a dialog without a title.
        showHtmlDialog(this, title = titleId?.let { getString(it) }, message = getString(messageId), onDismiss = dismissListener)
    }

    inner class SecurityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any broadcast on the security action triggers the dialog; the intent's contents are
            // ignored.
            showSecurityDialog()
        }
    }

    inner class ApprovalReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without the approval extra are dropped.
            val event = intent.getParcelableExtra<ApprovalRequestEvent>(MainConstants.twilioReceiverExtra) ?: return
            handleApprovalRequest(event)
        }
    }
}
