/*
 * Hosts the screens reachable before login inside a navigation drawer: login, digipass, ATMs,
 * language, exchange rates and FAQ. Drawer and options-menu clicks go to the presenter, and most
 * of the UnauthorizedView methods here swap a fragment into flContent or start another activity.
 * The presenter is attached in onCreate before the drawer is wired. The start method launches the
 * activity as the root of a fresh task, carrying the show_fingerprint flag. The activity also
 * supplies the Dagger injector for its fragments and asks for the notification permission on newer
 * Android versions.
 */
package ge.lb.mobilebank.presentation.authorization

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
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
import app.injection.android.AtmListFragment
import app.feature.base.BaseActivity
import app.exchange.rates.ExchangeRatesFragment
import app.feature.state.LanguageFragment
import com.google.android.material.navigation.NavigationView
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.presentation.authorization.login.two_factor.TwoFactorAuthActivity
import ge.lb.mobilebank.presentation.authorization.biometriclogin.UserLoginFragment
import ge.lb.mobilebank.presentation.authorization.guestlogin.GuestLoginFragment
import ge.lb.mobilebank.presentation.authorization.pincode.PinCodeLoginFragment
import ge.lb.mobilebank.presentation.digipass.RalriVelActivity
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.helper.setTransparentStyle
import ge.lb.mobilebank.presentation.main.faq.FAQFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_unauthorized.*
import com.tbruyelle.rxpermissions2.RxPermissions

class UnauthorizedActivity :
    BaseActivity<AuthorizationPresenter>(),
    NavigationView.OnNavigationItemSelectedListener, UnauthorizedView, HasAndroidInjector {

    private var authorized = false

    /**
     * Returned by androidInjector so that fragments hosted here can be injected through this
     * activity.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return fragmentInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The content must be set before the synthetic view properties such as toolbar and
        // drawer_layout are used below.
        this.setContentView(R.layout.activity_unauthorized)
        presenter.attach(this)

        window.setBackgroundDrawableResource(R.drawable.ic_main_bg)
        setSupportActionBar(toolbar)
        title = ""
        // The toggle draws the drawer icon on the toolbar; syncState matches it to the drawer's
        // current open or closed state.
        val toggle = DrawerToggle(this, drawer_layout, toolbar)
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        nav_view.setNavigationItemSelectedListener(this)
        // Clearing the tint list lets the icons keep their own colours, which tintMenuIcons then
        // sets by hand.
        nav_view.itemIconTintList = null
        requestNotificationPermission()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Hides the settings entry; returning true keeps the menu shown.
        menu.findItem(R.id.menu_settings).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // FAQ is routed through the presenter; any other item falls back to the default handling.
        return if (item.itemId == R.id.menu_faq) {
            presenter.openFaq()
            return true
        } else super.onOptionsItemSelected(item)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // The digipass entry is not tinted, because returning false below keeps it from becoming
        // the checked item.
        if (item.itemId != R.id.nav_digipass) {
            tintMenuIcons(item)
        }

        drawer_layout.closeDrawer(GravityCompat.START)

        when (item.itemId) {
            // Login returns early so the toolbar stays transparent; ATMs, language and rates fall
            // through to the opaque style.
            R.id.nav_login -> {
                presenter.resolveLoginMethod()
                toolbar.setTransparentStyle(true)
                return true
            }
            R.id.nav_digipass -> {
                presenter.checkDigipassState()
                // Returning false keeps the digipass entry from being shown as selected.
                return false
            }
            R.id.nav_atms -> {
                presenter.openAtms()
            }
            R.id.nav_language -> {
                presenter.openLanguage()
            }
            R.id.nav_rates -> {
                presenter.openExchangeRates()
            }
        }
        toolbar.setTransparentStyle(false)

        return true
    }

    private fun tintMenuIcons(item: MenuItem) {
        val nav = nav_view.menu
        // Expects one item to be checked already; it is reset to the unselected colour before the
        // chosen item gets the selected colour.
        val list = (0 until nav.size()).map { nav.getItem(it) }.filter { it.isChecked }
        val menuItem = list.first()
        menuItem.icon?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, R.color.menu_item_unselected), PorterDuff.Mode.SRC_IN
        )

        item.icon?.colorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, R.color.menu_item_selected), PorterDuff.Mode.SRC_IN
        )
    }


    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request; the result is not used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return

        RxPermissions(this).request(Manifest.permission.POST_NOTIFICATIONS)
            .subscribe()
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; only when the drawer is closed does the default
        // handling run.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else
            super.onBackPressed()
    }

    /**
     * Shows the blocked-digipass message in an HTML dialog titled with the error string.
     */
    override fun showDigipassSetup() {
        val text = getString(R.string.digipass_is_blocked)
        showHtmlDialog(this, text, null, getString(R.string.error_))
    }

    override fun showLanguage() {
        replaceFragment(LanguageFragment.newInstance(), false)
    }

    override fun showDigipassRegistration() {
        // Unregistered devices go straight to RalriVelActivity with false; registered ones go
        // through the session check below.
        val isDeviceRegistered = presenter.isDeviceRegistered()
        if (!isDeviceRegistered) {
            RalriVelActivity.startLogin(this, false)
        } else {
            // With an active session, RalriVelActivity is started with false and the biometric
            // prompt is skipped.
            if ((application as App).checkSessionActive()) {
                RalriVelActivity.startLogin(this, false)
            } else {
                // Without an active session the biometric prompt decides: one callback passes its
                // forcePinIdentification value through, and the other marks the session active
                // when biometrics did not succeed, then starts with the biometric result.
                showDigipassBiometric(
                    { forcePinIdentification -> RalriVelActivity.startLogin(this, forcePinIdentification) },
                    { biometricSuccess ->
                        if (!biometricSuccess) {
                            (application as App).setSessionActive(true)
                        }
                        RalriVelActivity.startLogin(this, biometricSuccess)
                    },
                    null, getString(R.string.enter_digipass_auth_text)
                )
            }
        }
    }

    override fun showFaq() {
        replaceFragment(FAQFragment.newInstance(), false)
        // Unlike the other fragment screens, FAQ also resets the toolbar to the opaque style
        // itself.
        toolbar.setTransparentStyle(false)
    }

    override fun showExchangeRates() {
        replaceFragment(ExchangeRatesFragment.newInstance(), false)
    }

    override fun showAtms() {
        replaceFragment(AtmListFragment.newInstance(), false)
    }

    override fun showPinLogin() {
        // Marks login as checked in the drawer so that the drawer matches the fragment shown.
        nav_view.setCheckedItem(R.id.nav_login)
        replaceFragment(PinCodeLoginFragment.createPinCodeFragment(), false)
    }

    override fun showPinCodeConfirmation(
        operationId: String,
        pinCodeSignature: String,
        showBiometricLogin: Boolean,
        bypassChallenge: Boolean
    ) {
        TwoFactorAuthActivity.start(
            this,
            operationId,
            showBiometricLogin,
            bypassChallenge,
            pinCodeSignature
        )
    }

    override fun showLoginOptions(
        showBiometricLogin: Boolean,
        showCreateLogin: Boolean,
        showSelfRegistration: Boolean,
        showUserLogin: Boolean
    ) {
        nav_view.setCheckedItem(R.id.nav_login)
        // With self-registration, UserLoginFragment gets that flag and false; otherwise the guest
        // login gets the create-login flag.
        if (showSelfRegistration) {
            replaceFragment(UserLoginFragment.newInstance(showSelfRegistration, false), false)
        } else {
            replaceFragment(GuestLoginFragment.newInstance(false, showCreateLogin), false)
        }
    }

    override fun showBiometricLogin() {
        // Without fingerprint hardware the presenter only clears an expired session; otherwise the
        // loading state follows the presenter's auto-login flag.
        if (!FingerprintManagerCompat.from(this).isHardwareDetected()) {
            presenter.clearSessionIfExpired()
            return
        }

        presenter.setLoading(presenter.isAutoLoginFlag())
    }

    override fun isTwilioFailed(): Boolean {
        return (application as App).isTwilioFailed()
    }

    override fun showUserLogin(showFingerprint: Boolean) {
        nav_view.setCheckedItem(R.id.nav_login)
        replaceFragment(UserLoginFragment.newInstance(showFingerprint = showFingerprint), false)
    }

    override fun showOperationApproved(signature: String?, operationId: String) {
        nav_view.setCheckedItem(R.id.nav_login)
        // A null signature is passed on as an empty string.
        replaceFragment(PinCodeLoginFragment.createBiometricFragment(signature ?: "", operationId), false)
    }

    override fun isAuthorized(): Boolean {
        return authorized
    }


    /**
     * Every caller here passes false, so fragments replace each other without adding a back stack
     * entry.
     */
    private fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.flContent, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }

        transaction.commit()
    }

    /**
     * The casts fail if the container is not a DrawerLayout or the toolbar is not a Toolbar.
     */
    class DrawerToggle(
        private val activity: UnauthorizedActivity,
        container: View,
        toolbar: View
    ) :
        ActionBarDrawerToggle(
            activity, container as DrawerLayout, toolbar as Toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {
        /**
         * Hides the keyboard each time the drawer finishes opening.
         */
        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            activity.hideKeyboard()
        }
    }

    companion object {

        /**
         * ExtrasHelper.getShowFingerprint reads the show_fingerprint extra. NEW_TASK with
         * CLEAR_TASK removes any existing task so this activity becomes its root, and NEW_TASK
         * also allows a non-Activity context.
         */
        fun start(context: Context, showBiometricLogin: Boolean = true) {
            val intent = Intent(context, UnauthorizedActivity::class.java)
            intent.putExtra("show_fingerprint", showBiometricLogin)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
