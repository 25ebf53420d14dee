/*
 * Hosts an approval flow launched with a list of approve methods and login flags, swapping
 * fragments in a single container as its presenter calls back. Navigation goes through
 * replaceFragment, which returns to an existing back-stack entry of the same fragment class rather
 * than stacking a duplicate. The toolbar is hidden for method selection and on back navigation,
 * and shown again for the method message screen. Errors end in a dialog that, however it closes,
 * leaves for the unauthorized screen.
 */
package ge.lb.mobilebank.presentation.authorization.monitor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.binding2.MonitorAuthorisationBinding
import app.feature.base.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.authorization.monitor.session.MonitorSessionRecord
import ge.lb.mobilebank.presentation.authorization.monitor.security.MonitorSecurityTarget
import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodFragment
import ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.main.MainActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment
import ge.lb.mobilebank.presentation.main.settings.trusted_devices.approval.ArgsHolder
import javax.inject.Inject

class MonitorAuthorisationActivity : BaseActivity<MonitorAuthorisationPresenter>(), MonitorAuthorisationView, HasAndroidInjector {
    companion object Launcher {

        /**
         * Writes the extras under the keys MonitorIntentReader reads back; the list is copied into
         * an ArrayList because the parcelable-list extra takes one.
         */
        fun start(
                context: Context,
                approveMethods: List<ApproveMethods>,
                operationId: String,
                rememberMe: Boolean = false,
                resetPincode: Boolean = false,
                phoneNumber: String = ""
        ) {
            val intent = Intent(context, MonitorAuthorisationActivity::class.java).apply {
                putParcelableArrayListExtra(EXTRA_APPROVE_METHODS, ArrayList(approveMethods))
                putExtra(EXTRA_OPERATION_ID, operationId)
                putExtra(EXTRA_REMEMBER_ME, rememberMe)
                putExtra(EXTRA_RESET_PINCODE, resetPincode)
                putExtra(EXTRA_PHONE_NUMBER, phoneNumber)

            }
            context.startActivity(intent)
        }
    }

    private lateinit var binding: MonitorAuthorisationBinding
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created before the presenter attaches, so any view callback made during
        // attach finds it set.
        binding = MonitorAuthorisationBinding.inflate(layoutInflater)
        presenter.attach(this)
        setContentView(binding.root)
        setupToolbar()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    override fun isAuthorized(): Boolean {
        return false
    }

    /**
     * Returning false keeps the options menu from being shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return false
    }

    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {
        val tag = fragment.javaClass.name
        // With flags 0, popBackStackImmediate pops down to the newest entry tagged with this class
        // name and leaves that entry on top; when it succeeds, the passed fragment is not used.
        // Only when no such entry exists is the fragment committed, tagged by class name if it is
        // added to the back stack.
        if (!supportFragmentManager.popBackStackImmediate(tag, 0)) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.flContent, fragment)
                if (addToBackStack) {
                    addToBackStack(tag)
                }
                commit()
            }
        }
    }

    override fun showApproveMethods(approveMethods: List<ApproveMethods>) {
        binding.toolbar.visibility = View.GONE
        // More than one method opens MonitorSecurityTarget and exactly one opens
        // ApproveMethodFragment, and neither receives the list here; a size of 0 goes to finish().
        when {
            approveMethods.size > 1 -> replaceFragment(MonitorSecurityTarget.newInstance(), true)
            approveMethods.size == 1 -> replaceFragment(ApproveMethodFragment.newInstance(), true)
            else -> finish()
        }
    }

    override fun showPinCodeEntry(operationId: String?) {
        // A null operation id leaves the current screen unchanged.
        operationId?.let {
            replaceFragment(
                    fragment =  PinCodeFragment.newInstance(
                            operationId = it,
                            pinCodeMode = AuthorizationEasyMethodsActivity.PinCodeMode.CONFIRM_MONITOR_AUTHORISATION
                    ),
                    addToBackStack = true
            )
        }
    }

    override fun showMethodMessage(inputMethod: String) {
        binding.toolbar.visibility = View.VISIBLE
        replaceFragment(
                fragment = MonitorSessionRecord.newInstance(inputMethod),
                addToBackStack = true
        )
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector
    override fun openMainScreen(resetPincode: Boolean) {
        MainActivity.start(
                context = this,
                resetPincode = resetPincode
        )
    }

    override fun showSmsCodeSent(operationId: String, validationId: String, phoneNumber: String) {
        // Passes the fixed source tag "monitor_authorisation" along with the ids and phone number.
        val fragment = ArgsHolder.newInstance(operationId, validationId, "monitor_authorisation", phoneNumber = phoneNumber)
        replaceFragment(
            fragment,
            true
        )
    }

    fun navigateToUnauthorized() {
        finish()
        UnauthorizedActivity.start(this)
    }

    override fun showError(text: String) {
        // Both the button and the dismiss callback lead to the unauthorized screen, so either way
        // of closing the dialog ends this flow.
        showHtmlDialog(
                context = this,
                message = text,
                onClick = { _, _ -> navigateToUnauthorized() },
                onDismiss = { navigateToUnauthorized() }
        )

    }

    override fun openEasyMethods(resetPincode: Boolean) {
        AuthorizationEasyMethodsActivity.startForPinReset(
                this@MonitorAuthorisationActivity,
                resetPincode
        )
    }



    override fun handleApprovalRequest(event: ApprovalRequestEvent) {
        // Approval request events are only logged here, not handled.
        Log.d("TEST", "Disable handling here")
    }

    override fun onBackPressed() {
        // With more than one entry, the top fragment is popped and the toolbar hidden; with one or
        // none, the activity finishes. For example, a count of 1 finishes rather than emptying the
        // container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            binding.toolbar.visibility = View.GONE
            supportFragmentManager.popBackStack()

        } else {
            finish()
        }

    }
}
