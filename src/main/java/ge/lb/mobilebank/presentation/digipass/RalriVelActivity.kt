/*
 * Hosts the digipass flow in one drawer activity: a navigation drawer plus a content container
 * (flContent) whose fragment the presenter swaps through the RalriVelView callbacks. onCreate
 * builds the toolbar, drawer toggle and menu before attaching the presenter, whose authorization
 * check picks the first screen, and drawer items and the options menu route back into presenter
 * calls. Session state is kept in the App object rather than here: opening the authorized screen
 * marks it active and stamps the check time, isRalriVelAuthorized reads it, and onDestroy resets
 * it when inactive. Approval requests arrive as extras written by createApprovalIntent, either at
 * creation or, for a reused instance, in onNewIntent.
 */
package ge.lb.mobilebank.presentation.digipass

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.feature.base.BaseActivity
import app.feature.state.LanguageFragment
import com.google.android.material.navigation.NavigationView
import com.twilio.auth.external.ApprovalRequest
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.digipass.adduser.AddUserFragment
import ge.lb.mobilebank.presentation.digipass.fingerprint.DigipassFingerprintFragment
import ge.lb.mobilebank.presentation.digipass.module.ContactFragment
import ge.lb.mobilebank.presentation.digipass.pin.PinCodeFragment
import ge.lb.mobilebank.presentation.digipass.request.details.RalriVelRequestDetailsActivity
import ge.lb.mobilebank.presentation.digipass.requests.RalriVelRequestsFragment
import ge.lb.mobilebank.presentation.digipass.tokens.TokensFragment
import ge.lb.mobilebank.presentation.helper.RalriVelNotifier
import ge.lb.mobilebank.presentation.helper.KeyStoreHelper
import ge.lb.mobilebank.presentation.helper.PinKeyStore
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.main.faq.questions.FAQQuestionsActivity
import kotlinx.android.synthetic.main.activity_digital_pass.*

class RalriVelActivity : BaseActivity<RalriVelPresenter>(), RalriVelView,
    NavigationView.OnNavigationItemSelectedListener, HasAndroidInjector,
    TokensFragment.OnPauseWasCalled, RalriVelRequestsFragment.ActivityPauseListener {

    // Set only through setPaused, the pause callback the activity implements for its fragments;
    // while true, choosing the home item re-runs the authorization check.
    private var fromUnauthorized = false

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    private var authorized: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digital_pass)

        setSupportActionBar(toolbar3)
        title = ""
        // The toggle must be registered as a drawer listener and synced so the toolbar icon
        // matches the drawer state; its subclass also hides the keyboard when the drawer opens.
        val toggle = DrawerToggle(this, drawerContainerHome, toolbar3)

        drawerContainerHome.addDrawerListener(toggle)
        toggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        nav_view.setNavigationItemSelectedListener(this)
        // Clearing the tint list keeps NavigationView from recoloring icons, so the color filters
        // set in updateMenuIconTint are what the user sees.
        nav_view.itemIconTintList = null
        // Starting with home checked gives updateMenuIconTint a checked item to find; its first()
        // call throws if no item is checked.
        nav_view.setCheckedItem(R.id.nav_home)

        // A launch carrying an approval request only clears notification id 1 here; the request
        // itself is opened later, when the presenter delivers it from openAuthorizedScreen.
        intent?.let {
            if (it.hasExtra("approval_request")) {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(1)
            }
        }

        // Runs after syncState has installed the drawer icon; if there is no navigation icon, the
        // ?. skips the tint.
        toolbar3.navigationIcon?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.menu_item_selected),
                PorterDuff.Mode.SRC_IN
            )
        )

        // Attaching comes last because the presenter's callbacks replace fragments and change the
        // toolbar title, which need the views set up above.
        presenter.attach(this)
    }

    // Runs from onNavigationItemSelected before NavigationView checks the new item, so the item
    // still checked is the previous one: it is repainted with the unselected color and the tapped
    // item with the selected color. Tapping the current item repaints it unselected, then selected
    // again.
    private fun updateMenuIconTint(item: MenuItem) {
        val menu = nav_view.menu
        val items = mutableListOf<MenuItem>()
        for (i in 0 until menu.size()) {
            items.add(menu.getItem(i))
        }
        items.filter { it.isChecked }
            .first()
            .icon?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.menu_item_unselected),
                    PorterDuff.Mode.SRC_IN
                )
            )
        item.icon?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.menu_item_selected),
                PorterDuff.Mode.SRC_IN
            )
        )
    }

    // An open drawer is closed first; only a closed drawer lets back leave the activity.
    override fun onBackPressed() {
        if (drawerContainerHome.isDrawerOpen(GravityCompat.START))
            drawerContainerHome.closeDrawer(GravityCompat.START)
        else
            super.onBackPressed()
    }

    // Returning true lets NavigationView mark the tapped item as checked, which updateMenuIconTint
    // relies on for the next tap.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        updateMenuIconTint(item)
        drawerContainerHome.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.nav_home -> {
                // Home re-runs checkAuthorization when a fragment reported a pause, and separately
                // when no digipass PIN key is stored for the current enabled state; if both hold,
                // the check runs twice.
                if (fromUnauthorized) {
                    presenter.checkAuthorization()
                }
                if (!PinKeyStore.hasPinKey("digipass", presenter.isDigipassEnabled(), false)) {
                    presenter.checkAuthorization()
                }
            }
            R.id.nav_contact -> presenter.requestIntro()
            R.id.nav_language -> presenter.openSetupScreen()
            R.id.nav_mobile_bank -> presenter.exitScreen()
        }
        return true
    }

    override fun setPaused(wasCalled: Boolean) {
        fromUnauthorized = wasCalled
    }

    // The session flag lives in App, so it outlives this activity; when it is no longer active,
    // resetSession is called before teardown.
    override fun onDestroy() {
        if (!(application as App).isSessionActive()) {
            (application as App).resetSession()
        }
        super.onDestroy()
    }

    // Returns true so the menu is shown; settings is hidden and FAQ is pinned to the action bar.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menu.findItem(R.id.menu_settings).isVisible = false
        menu.findItem(R.id.menu_faq)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    // FAQ goes through the presenter, which calls back openFaq; both listed items return false
    // rather than consuming the event.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_settings -> {
                false
            }
            R.id.menu_faq -> {
                presenter.requestFaq()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return fragmentInjector
    }

    override fun openFaq() {
        FAQQuestionsActivity.start(this, null)
    }

    override fun canSuggestBiometric(): Boolean {
        return KeyStoreHelper.isBiometricAvailable(this)
    }

    // Stored on App rather than in a field, so isRalriVelAuthorized, which reads App.checkSession,
    // sees it across activity instances.
    fun setAuthorizedFlag(isAuthorized: Boolean) {
        (application as App).setSessionActive(isAuthorized)
    }

    // Both setup variants hide navigation and go on the back stack, so back returns to the
    // previous screen.
    override fun showDigipassSetup() {
        setNavigationVisible(false)
        replaceFragment(LanguageFragment.newInstance(true), true)
    }

    override fun showRegisterFragment() {
        setNavigationVisible(false)
        replaceFragment(LanguageFragment.newInstance(true, true), true)
    }

    // Marks the session active and records the current time as the previous check time. Registered
    // users first get any pending approval request, which launches its details and finishes this
    // activity, then the requests list; other users get the tokens list.
    override fun openAuthorizedScreen() {
        setNavigationVisible(false)
        setAuthorizedFlag(true)
        (application as App).setPreviousCheckTime(System.currentTimeMillis())
        if (presenter.isRegisteredUser()) {
            presenter.deliverApprovalRequest()
            replaceFragment(RalriVelRequestsFragment.create())
        } else {
            replaceFragment(TokensFragment.newInstance())
        }
    }

    // The event reaches the requests list only when it is the last fragment held by the fragment
    // manager, and last() throws if there are none; the approval notification is posted in every
    // case.
    override fun handleApprovalRequest(event: ge.lb.mobilebank.presentation.digipass.DigipassEvents.ApprovalRequestEvent) {
        supportFragmentManager.fragments.last().let {
            if (it is RalriVelRequestsFragment) {
                it.onDigipassEvent(event)
            }
        }
        RalriVelNotifier.showApprovalNotification(
            this,
            null,
            message = getString(R.string.digital_pass_push_text),
            approvalRequest = event.approvalRequest
        )
    }

    override fun isRalriVelAuthorized(): Boolean = (application as App).checkSession()

    override fun isAuthorized(): Boolean = authorized

    // UnauthorizedActivity is started only when the presenter was created with fromUnauthorized;
    // this activity finishes either way.
    override fun exitToUnauthorized() {
        if (presenter.isUnauthorized()) {
            UnauthorizedActivity.start(this)
        }
        finish()
    }

    // Finishing here means back from the details screen does not return to this activity.
    override fun openApprovalRequest(request: ApprovalRequest, approve: Boolean) {
        RalriVelRequestDetailsActivity.launch(this, request, approve)
        finish()
    }

    // When drawRalriVel is called with false the presenter opens the authorized screen; true does
    // nothing here, and cancel exits through the presenter.
    override fun showAuthTextDialog() {
        showDigipassBiometric(
            drawRalriVel = {
                if (!it) {
                    presenter.openAuthorizedScreen()
                }
            },
            message = getString(R.string.enter_digipass_auth_text),
            onCancel = { presenter.exitScreen()}
        )
    }

    override fun showIntroFragment() {
        setNavigationVisible(false)
        replaceFragment(ContactFragment.newInstance(), true)
    }

    // Screens inside the authorization flow keep navigation visible, while the setup, register and
    // intro screens hide it.
    override fun showPinLogin(phoneNumber: String?, sessionToken: String?) {
        setNavigationVisible(true)
        replaceFragment(PinCodeFragment.newInstance(phoneNumber, sessionToken))
    }

    override fun showFingerprintRegistration(registrationToken: String, phoneNumber: String) {
        setNavigationVisible(true)
        replaceFragment(DigipassFingerprintFragment.create(registrationToken, phoneNumber))
    }

    override fun showAddUser() {
        setNavigationVisible(true)
        replaceFragment(AddUserFragment.newInstance())
    }

    // Visible navigation shows contentBackground and hides the title; hidden navigation does the
    // reverse.
    private fun setNavigationVisible(isVisible: Boolean) {
        contentBackground.visibility = if (isVisible) View.VISIBLE else View.GONE
        supportActionBar?.setDisplayShowTitleEnabled(!isVisible)
    }

    // With SINGLE_TOP, and CLEAR_TOP from createApprovalIntent, a running instance receives later
    // intents here instead of in onCreate. An approval request opens its details at once, with
    // approve defaulting to false, without the presenter's authorization check; other extras, such
    // as pin_login from startLogin, are not read here.
    override fun onNewIntent(intent: Intent?) {
        intent?.let {
            if (it.hasExtra("approval_request")) {
                RalriVelRequestDetailsActivity.launch(
                    this,
                    it.getSerializableExtra("approval_request") as ApprovalRequest,
                    it.getBooleanExtra("approve", false)
                )
                val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(1)
            }
        }
        super.onNewIntent(intent)
    }

    // Skips the transaction when flContent already holds a fragment of the same class, so repeated
    // checks do not rebuild the screen, and the new instance's arguments are then dropped.
    // commitAllowingStateLoss lets the commit run after state is saved, at the cost of the change
    // being lost if the activity is restored.
    private fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false
    ) {
        if (supportFragmentManager.findFragmentById(R.id.flContent)?.javaClass != fragment.javaClass) {
            val t: FragmentTransaction = supportFragmentManager.beginTransaction()
                .replace(R.id.flContent, fragment).apply {
                    if (addToBackStack) {
                        addToBackStack(null)
                    }
                }
            t.commitAllowingStateLoss()
        }
    }

    // The container must be a DrawerLayout and the toolbar a Toolbar; the casts throw otherwise.
    inner class DrawerToggle(activity: RalriVelActivity, container: View, toolbar: View) :
        ActionBarDrawerToggle(
            activity,
            container as DrawerLayout,
            toolbar as Toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {

        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            this@RalriVelActivity.hideKeyboard()
        }
    }

    companion object Companion {

        /**
         * Assigning FLAG_ACTIVITY_SINGLE_TOP replaces any other flags; if this activity is already
         * on top, the extras go to onNewIntent, which ignores them.
         */
        fun startLogin(context: Context, pinLogin: Boolean = false, fromForceUpdate: Boolean = false) {
            context.startActivity(Intent(context, RalriVelActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("pin_login", pinLogin)
                putExtra("from_force_update", fromForceUpdate)
            })
        }

        /**
         * Writes the keys ExtrasReader reads; CLEAR_TOP with SINGLE_TOP removes activities above
         * an existing instance and hands it the intent through onNewIntent.
         */
        fun createApprovalIntent(
            context: Context?,
            approvalRequest: ApprovalRequest,
            fromUnauthorized: Boolean = false,
            approve: Boolean = false
        ): Intent =
            Intent(context, RalriVelActivity::class.java).apply {
                putExtra("approval_request", approvalRequest)
                putExtra("from_unauthorized", fromUnauthorized)
                putExtra("approve", approve)
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }

    }
}
