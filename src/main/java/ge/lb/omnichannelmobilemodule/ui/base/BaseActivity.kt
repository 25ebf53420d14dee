/*
 * Base for activities paired with a BasePresenter. It drives the loading dialog, the soft keyboard
 * and alert dialogs, and on a local security broadcast it hides the content and shows a log-out
 * dialog. A single dialogShowing flag, cleared by dismiss listeners, lets only one message, error
 * or security dialog show at a time. The security receiver is registered only between onStart and
 * onStop, and onDestroy detaches the presenter's view.
 */
package ge.lb.omnichannelmobilemodule.ui.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ge.lb.omnichannelmobilemodule.R
import ge.lb.omnichannelmobilemodule.app.helper.DialogHelper
import ge.lb.omnichannelmobilemodule.loading.LoadingDialog

@SuppressLint("Registered")
open class BaseActivity<T : BasePresenter<out BaseView>> : AppCompatActivity() {
    /**
     * Must be non-null by the time the activity is destroyed, because onDestroy dereferences it
     * with !! and would throw.
     */
    var presenter: T? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by showDefaultError, showMessage and showSecurityDialog, and cleared only on dismissal;
     * while it is true, those three calls are dropped. showDialogAndClose ignores it.
     */
    private var dialogShowing = false


    /**
     * Registered in onStart and unregistered in onStop, so broadcasts arrive only while the
     * activity is started.
     */
    private val securityReceiver: BroadcastReceiver = SecurityReceiver()
    /**
     * One shared listener that clears dialogShowing when a message or error dialog goes away.
     */
    private val dismissListener: DialogInterface.OnDismissListener =
        DialogInterface.OnDismissListener { onDialogDismissed() }


    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    fun hideKeyboard() {
        val view = this.currentFocus

        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Hides the dialog without clearing the field, so the hidden dialog stays in loadingDialog
     * until showLoading replaces it.
     */
    open fun hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing()) {
                loadingDialog?.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetTitle()
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy so the presenter clears its disposables and drops the
        // view.
        presenter!!.detachView()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(securityReceiver, IntentFilter(action))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(securityReceiver)
    }

    open fun showDefaultError() {
        if (dialogShowing) {
            return
        }
        dialogShowing = true
        val message = getString(R.string.default_network_error)
        DialogHelper.showAlertDialog(this, message, null, null, dismissListener)
    }

    /**
     * Both the button click and the dismissal finish the activity.
     */
    fun showDialogAndClose(text: String) {
        DialogHelper.showAlertDialog(
            this,
            text,
            DialogInterface.OnClickListener { dialogInterface, i -> finishOnConfirm(dialogInterface, i) },
            null,
            DialogInterface.OnDismissListener { dialogInterface -> finishOnDismiss(dialogInterface) })
    }

    /**
     * Builds a new dialog when none exists or the current one is hidden, and does nothing while
     * one is showing. For example, after showLoading then hideLoading, the next showLoading
     * creates a fresh dialog instead of showing the hidden one again.
     */
    open fun showLoading() {
        if (loadingDialog == null || !loadingDialog!!.isShowing()) loadingDialog =
            DialogHelper.createProgressDialog(this)
    }

    open fun showMessage(message: String) {
        if (dialogShowing) {
            return
        }
        dialogShowing = true
        DialogHelper.showAlertDialog(this, message, null, null, dismissListener)
    }

    /**
     * The whole content view is set to GONE before the log-out message appears.
     * onSecurityDialogDismissed only clears the flag, so the content stays hidden.
     */
    fun showSecurityDialog() {
        if (dialogShowing) {
            return
        }
        dialogShowing = true
        (findViewById<View>(android.R.id.content)).visibility = View.GONE
        val message = getString(R.string.security_log_out_text)
        DialogHelper.showAlertDialog(
            this,
            message,
            null,
            null,
            DialogInterface.OnDismissListener { dialogInterface: DialogInterface? -> onSecurityDialogDismissed() })
    }

    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun finishOnConfirm(dialogInterface: DialogInterface?, i: Int) {
        finish()
    }

    private fun finishOnDismiss(dialogInterface: DialogInterface?) {
        finish()
    }

    private fun onDialogDismissed() {
        dialogShowing = false
    }

    private fun onSecurityDialogDismissed() {
        dialogShowing = false
    }

    /**
     * Takes the title from the activity's manifest label resource. A labelRes of 0 means no label
     * is set, so the current title is kept, and a failed lookup is ignored.
     */
    private fun resetTitle() {
        try {
            var label = packageManager.getActivityInfo(
                componentName,
                PackageManager.GET_META_DATA
            ).labelRes
            if (label != 0) {
                setTitle(label)
            }
        } catch (notFound: PackageManager.NameNotFoundException) {
        }
    }

    /**
     * Inner, so onReceive can reach the enclosing activity. Every matching broadcast asks for the
     * security dialog, and the flag limits it to one at a time.
     */
    inner class SecurityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showSecurityDialog()
        }
    }
}
