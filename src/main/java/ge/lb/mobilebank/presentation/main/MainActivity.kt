/*
 * Hosts the signed-in part of the app: a toolbar with a navigation drawer, a bottom bar, and one
 * content container whose screen is swapped as a fragment. It is the view side of a presenter
 * pair. Drawer and bottom-bar clicks go through selectNavigationItem or onBottomMenuItemSelected,
 * which mostly ask the presenter, and the presenter calls back into the show and open methods to
 * replace the fragment or start another activity. The drawer views and the lateinit badgeDrawable
 * are built in initNavigation, so the presenter is attached only after that. A local broadcast
 * sends the user back to the dashboard, and a main-thread handler carries the delayed rate dialog.
 */
package ge.lb.mobilebank.presentation.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import app.feature.base.BaseActivity
import app.injection.android.AtmListFragment
import app.exchange.rates.ExchangeRatesFragment
import ge.lb.mobilebank.BuildConfig
import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.App
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.custom.BadgeDrawable
import ge.lb.mobilebank.presentation.digipass.RalriVelActivity
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.helper.RateDialogHelper
import ge.lb.mobilebank.presentation.helper.dpToPx
import ge.lb.mobilebank.presentation.helper.loadImage
import ge.lb.mobilebank.presentation.helper.readClipboardText
import ge.lb.mobilebank.presentation.helper.showConfirmDialog
import ge.lb.mobilebank.presentation.helper.showDigipassBiometric
import ge.lb.mobilebank.presentation.helper.showHtmlDialog
import ge.lb.mobilebank.presentation.loan_prolongation.LoanProlongationActivity
import ge.lb.mobilebank.presentation.main.authorization_easy_methods.AuthorizationEasyMethodsActivity
import ge.lb.mobilebank.presentation.main.bank_contact.BankContactActivity
import ge.lb.mobilebank.presentation.main.blockedamounts.BlockedAmountsFragment
import ge.lb.mobilebank.presentation.main.cards.TransfersFragment
import ge.lb.mobilebank.presentation.main.dashboard.DashboardFragment
import ge.lb.mobilebank.presentation.main.faq.FAQFragment
import ge.lb.mobilebank.presentation.main.injection.MyProductsFragment
import ge.lb.mobilebank.presentation.main.injection2.OffersFragment
import ge.lb.mobilebank.presentation.main.notifications.NotificationsFragment
import ge.lb.mobilebank.presentation.main.notifications.must_read.MustReadNotificationActivity
import ge.lb.mobilebank.presentation.main.offers.pre_approved_loan.PreApprovedLoanActivity
import ge.lb.mobilebank.presentation.main.belbevo.BelbeVoFragment
import ge.lb.mobilebank.presentation.main.pass_dialog.TransactionsAndBlockedAmountsFragment
import ge.lb.mobilebank.presentation.main.profile.SettingsFragment
import ge.lb.mobilebank.presentation.main.remittance.RemittanceActivity
import ge.lb.mobilebank.presentation.main.templates.account_template_details.AccountTemplateDetailsActivity
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity
import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateActivity
import ge.lb.mobilebank.presentation.main.transferresult.TransferResultFragment
import ge.lb.mobilebank.presentation.pincode.PincodeActivity
import ge.lb.omnichannelmobilemodule.presentation.settings.contact_info.ContactInfoActivity
import javax.inject.Inject

/**
 * Implements both the presenter's view contract and the drawer's item listener, and hands Dagger's
 * injector to hosted fragments through androidInjector.
 */
class MainActivity : BaseActivity<MainPresenter>(), MainView2, HasAndroidInjector, NavigationView.OnNavigationItemSelectedListener {

    companion object Launcher {
        /**
         * A null menuItemId becomes R.id.nav_home. NEW_TASK with CLEAR_TASK lets a non-activity
         * context call this and removes every activity already in the task, so Back cannot return
         * to the caller. The nullable productIndex and offerIndex go through the Serializable
         * overload of putExtra, so a null is stored as a null extra.
         */
        fun start(context: Context, transferResult: ApproveResultModel? = null, menuItemId: Int? = null, login: Boolean = false, resetPincode: Boolean = false, productIndex: Int? = null, offerIndex: Int? = null, fromSecretWord: Boolean = false): Unit =
            context.startActivity(
                Intent(context, MainActivity::class.java).apply {
                    putExtra("menu_item_id", menuItemId ?: R.id.nav_home)
                    putExtra("login", login)
                    putExtra("reset_pincode", resetPincode)
                    putExtra("product_index", productIndex)
                    putExtra("offer_index", offerIndex)
                    putExtra("from_secret_word", fromSecretWord)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // When there is no result, the extra is left out rather than stored as null.
                    if (transferResult != null)
                        putExtra("transfer_result_main", transferResult)
                }
            )
    }

    /**
     * Set by Dagger; androidInjector returns it so fragments hosted here can be injected.
     */
    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Bound to the main looper, so the delayed rate dialog runs on the UI thread; onDestroy clears
     * it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Serves as the toolbar's drawer indicator. setNotificationsBadge toggles its checked state,
     * and any access before initNavigation runs throws.
     */
    private lateinit var badgeDrawable: BadgeDrawable
    /**
     * True when onCreate received a saved Bundle; isRecreated returns it.
     */
    private var hasSavedState = false
    /**
     * Remembers the last state applied by setToolbarPadding. It starts as true, so a first call
     * with true does nothing.
     */
    private var toolbarPaddingEnabled = true

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives while this
     * activity exists.
     */
    private val broadcastReceiver = ErrorReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initNavigation, because that method looks up the toolbar,
        // drawer and navigation views by id.
        setContentView(R.layout.activity_main)
        initNavigation()
        // This is recorded before the presenter attaches, so isRecreated already answers
        // correctly for anything the presenter asks while attaching.
        hasSavedState = savedInstanceState !== null
        // Attached after initNavigation, so presenter callbacks that touch the drawer header,
        // badge or menus find their views already set up.
        presenter.attach(this)
        // Runs only here, for the intent the activity was created with.
        handleDeepLink(intent)
        // Through LocalBroadcastManager, only in-process broadcasts carrying the action from
        // MainConstants.receiverAction reach the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            broadcastReceiver,
            IntentFilter(MainConstants.receiverAction())
        )
    }

    override fun onDestroy() {
        // Clearing the handler cancels a pending rate dialog, such as the one posted one second
        // late by scheduleRateDialog, so it cannot open after the activity is gone.
        mainHandler.removeCallbacksAndMessages(null)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver)
        super.onDestroy()
    }

    /**
     * Any matching broadcast resets the screen to the dashboard; the intent's contents are never
     * read.
     */
    private inner class ErrorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            openHomeScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just on creation, so returning from another screen subscribes
        // to the badge count again.
        presenter.subscribeToBadge()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return fragmentInjector
    }

    /**
     * Back is handled in three steps. An open drawer is closed. Otherwise, any screen other than
     * the dashboard goes home. On the dashboard, a logout confirmation is shown instead of the
     * activity finishing.
     */
    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.flContent)
            if (currentFragment !is DashboardFragment) {
                selectHome()
            } else {
                val message = getString(R.string.log_out_dialog_text)
                // Only the positive button has a handler; the negative listener is null, so "no"
                // just closes the dialog.
                showConfirmDialog(
                    message,
                    { dialog, int -> onLogoutDialogConfirmed(dialog, int) },
                    null, R.string.yes, R.string.no,
                    getString(R.string.log_out_dialog_title_text)
                )
            }
        }
    }

    private fun onLogoutDialogConfirmed(dialog: DialogInterface, i: Int) {
        UnauthorizedActivity.start(
            this,
            false
        )
    }

    /**
     * The dashboard is the one screen that turns the toolbar scroll flags back on after
     * showFragment cleared them. If the dashboard is already showing, showFragment does nothing,
     * but the flags and the Home tab are still set.
     */
    fun openHomeScreen() {
        showFragment(DashboardFragment.create())
        setToolbarScrollFlags(enabled = true)
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).menu.findItem(R.id.action_home).isChecked =
            true
    }

    /**
     * The content is replaced only when the container is empty or holds a fragment of another
     * class. A request for the same class is dropped, and so is the new instance. For example,
     * with MyProductsFragment showing, showMyProducts(3, true) leaves the current instance and its
     * arguments in place.
     */
    fun showFragment(fragment: Fragment) {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.flContent)
        // With an empty container, the let gives null and null == true is false, so the second
        // operand catches that case.
        val showNewFragment = currentFragment?.let {
            !(it::class == fragment::class)
        } == true ||
            currentFragment === null
        if (showNewFragment) {
            // A new screen always shows the bottom bar, reset to its resting position. Screens
            // that hide it (showAtms, showNotifications, showP2PCards) must therefore set GONE
            // after calling this, or it would be shown again.
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main).visibility = android.view.View.VISIBLE
            findViewById<BottomNavigationView>(R.id.bottom_navigation_main).translationY = 0f

            findViewById<AppBarLayout>(R.id.appBar).setExpanded(true)
            // Every new screen starts with a pinned toolbar; openHomeScreen enables scrolling
            // again afterwards.
            setToolbarScrollFlags(enabled = false)
            // commit() is asynchronous, so a findFragmentById right after this can still return
            // the old fragment.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.flContent, fragment)
                .commit()
        }
    }

    /**
     * The logo and the action bar title are never shown together: showing the logo hides the
     * title, and hiding the logo shows it.
     */
    fun setLogoVisible(visible: Boolean) {
        findViewById<AppCompatImageView>(
            R.id.imgToolbarLogo
        ).visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        supportActionBar?.setDisplayShowTitleEnabled(!visible)
    }

    private fun initNavigation() {
        setSupportActionBar(findViewById(R.id.toolbar))
        // Devices at KITKAT or older get a different logo resource than newer ones.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            findViewById<AppCompatImageView>(
                R.id.imgToolbarLogo
            ).setImageResource(R.drawable.ic_not_support_white)
        } else findViewById<AppCompatImageView>(
            R.id.imgToolbarLogo
        ).setImageResource(R.drawable.ic_logo_dark)
        val toggle = DrawerToggle(
            this, findViewById(R.id.drawer_layout), findViewById(
                R.id.toolbar
            )
        )
        // The !! holds because setSupportActionBar has just installed the toolbar. The themed
        // context gives the badge the toolbar's styling.
        badgeDrawable = BadgeDrawable(supportActionBar!!.themedContext)
        // The badge drawable replaces the toggle's default hamburger, which lets the indicator
        // show the unread state.
        toggle.setHomeAsUpIndicator(badgeDrawable)
        findViewById<DrawerLayout>(R.id.drawer_layout).run { addDrawerListener(toggle) }
        // syncState runs after the listener is added, so the indicator matches the drawer's
        // current open or closed state.
        toggle.syncState()
        // Tints only the navigation and overflow icons the toolbar has at this moment; a null icon
        // is skipped.
        tintToolbarIcons()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener(this)
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).run {
            setOnNavigationItemSelectedListener { onBottomMenuItemSelected(it) }
            itemIconTintList = ContextCompat.getColorStateList(this@MainActivity, R.color.menu_selector)
        }
        findViewById<NavigationView>(R.id.navigation_view).run {
            itemIconTintList = ContextCompat.getColorStateList(this@MainActivity, R.color.menu_selector)
        }
        // This relies on the drawer menu being drawn by a RecyclerView as the NavigationView's
        // first child; any other child makes the cast throw.
        with(findViewById<NavigationView>(R.id.navigation_view).getChildAt(0) as RecyclerView) {
            // These are positions in the drawer list's adapter. Adding or removing drawer entries
            // shifts where the dividers fall. The 16 dp inset is converted to pixels for the
            // decoration.
            val dividerPositions = listOf(2, 6, 10, 14, 18)
            val dividerPadding = this@MainActivity.dpToPx(16f).toInt()
            addItemDecoration(TargetPositionItemDecoration(dividerPositions, dividerPadding))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // The header sits flat while the list's first position is on screen and gains
                    // an elevation of 1 once it has scrolled away.
                    if (firstVisiblePosition == 0) {
                        this@MainActivity.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).elevation = 0f
                    } else {
                        this@MainActivity.findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).elevation = 1f
                    }
                }
            })
        }
    }

    /**
     * Returning true lets the bar mark the tapped item as selected. Mobile and utility return
     * false, so the highlighted tab stays where it was. Ids not listed fall through and return
     * true.
     */
    private fun onBottomMenuItemSelected(it: MenuItem): Boolean {
        logMenuClick("bottom_menu", it)
        when (it.itemId) {
            R.id.action_home -> presenter.selectHome()
            R.id.action_transfers -> presenter.selectTransfers()
            R.id.action_mobile -> {
                logEvent("app_transfers_to_mobile")
                presenter.onMobilePaymentActionClicked()
                return false
            }
            R.id.action_utility -> {
                logEvent("app_transfers_to_utility")
                presenter.onBillPaymentActionClicked()
                return false
            }
        }
        return true
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes before the item is handled. The return value decides whether the
        // drawer keeps the item marked.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        logMenuClick("navigation_menu", item)
        return selectNavigationItem(item.itemId)
    }

    /**
     * Also called directly by selectHome, selectTransfers, selectOffers, selectTransactions and
     * openMenuItem. Digipass and remittances are never checked and return false. Example:
     * nav_rates is checked, padding is enabled, the presenter is asked for rates, the logo is
     * hidden and true is returned.
     */
    override fun selectNavigationItem(index: Int): Boolean {
        if (index != R.id.nav_digipass && index != R.id.nav_remittances)
            findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(index)
        // Only the settings screen turns toolbar padding off; every other id turns it back on.
        setToolbarPadding(enabled = index != R.id.nav_settings)
        when (index) {
            R.id.nav_home -> {
                openHomeScreen()
                setLogoVisible(true)
                return true
            }
            R.id.nav_p2p_cards -> presenter.showP2PCards()
            R.id.nav_questions -> presenter.showFaq()
            R.id.nav_offers -> presenter.showOffers()
            R.id.nav_rates -> presenter.showExchangeRates()
            R.id.nav_my_products -> presenter.goToMyProducts(0)
            R.id.nav_atms -> presenter.showAtms()
            R.id.nav_notifications -> presenter.showNotifications()
            R.id.nav_settings -> presenter.showSettings()
            R.id.nav_transfers -> presenter.showTransfers()
            R.id.nav_transactions -> presenter.showTransactions()
            R.id.nav_remittances -> {
                presenter.openRemittances()
                return false
            }
            R.id.nav_digipass -> {
                presenter.checkRalriVel()
                return false
            }
            R.id.nav_exit -> presenter.logout()
        }
        // Reached by every id except home, remittances and digipass, including ids the when does
        // not list.
        setLogoVisible(false)
        return true
    }

    override fun openContactInfo(
        userAgent: String,
        accessToken: String,
        locale: String,
        imageUrl: String,
        phoneNumber: String,
        email: String,
        address: String,
        name: String,
        isPhoneNumberVerified: Boolean,
        isEmailVerified: Boolean
    ) {
        // The flavor check is computed here and passed through, so the started screen receives
        // only a Boolean.
        val isProduction = BuildConfig.FLAVOR == "production"
        ContactInfoActivity.startForResult(
            this,
            userAgent,
            accessToken,
            locale,
            imageUrl,
            phoneNumber,
            email,
            address,
            name,
            isPhoneNumberVerified,
            isEmailVerified,
            isProduction
        )
    }

    /**
     * The intent carries only the parsed data. startActivity throws if no activity can handle it,
     * and nothing here catches that.
     */
    override fun openUri(path: String) {
        startActivity(Intent().apply {
            data = Uri.parse(path)
        })
    }

    override fun showNoUniversalAccountMessage() {
        val message = getString(R.string.pre_approved_loan_no_universal_account_text)
        showHtmlDialog(this, message)
    }

    /**
     * There are three paths. An unregistered device, or a registered one with an active session,
     * starts login with false straight away. A registered device without a session first shows the
     * biometric prompt, and both callbacks start login with the flag it returns.
     */
    override fun openDigipass() {
        if (presenter.isDeviceRegistered()) {
            val application = application as App
            if (application.checkSessionActive()) {
                RalriVelActivity.startLogin(this, false)
            } else {
                showDigipassBiometric(
                    { temp ->
                        RalriVelActivity.startLogin(
                            this,
                            temp
                        )
                    },
                    { temp ->
                        if (!temp) (this.application as App).setSessionActive(true)
                        RalriVelActivity.startLogin(this, temp)
                    },
                    null,
                    getString(R.string.enter_digipass_auth_text)
                )
            }
        } else RalriVelActivity.startLogin(this, false)
    }

    override fun openRemittances() {
        RemittanceActivity.start(this)
    }

    override fun showNotifications() {
        showFragment(NotificationsFragment.newInstance())
        // The bar is hidden after showFragment, because showFragment has just made it visible.
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).visibility =
            android.view.View.GONE
        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(R.id.nav_notifications)
    }

    override fun refreshOptionsMenu() {
        invalidateOptionsMenu()
    }

    override fun showAtms() {
        showFragment(AtmListFragment.newInstance())
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).visibility =
            android.view.View.GONE
    }

    /**
     * The offer dialog maps Enable to toggleAdvPush(true) and Close to toggleAdvPush(false).
     */
    override fun showAdvPushOffer() {
        val message = getString(R.string.advertisement_push_offer)
        showConfirmDialog(
            message,
            { dialog, i ->
                onPushOfferAccepted(
                    dialog,
                    i
                )
            },
            { dialog, i ->
                onPushOfferDeclined(
                    dialog,
                    i
                )
            },
            R.string.enable,
            R.string.close,
            getString(R.string.title_message),
            false
        )
    }

    private fun onPushOfferDeclined(dialog: DialogInterface?, which: Int) {
        // The decline reaches the presenter only when a dialog instance is passed.
        if (dialog === null) return
        presenter.toggleAdvPush(false)
    }

    private fun onPushOfferAccepted(dialog: DialogInterface?, which: Int) {
        presenter.toggleAdvPush(true)
    }

    override fun selectTransfers() {
        selectNavigationItem(R.id.nav_transfers)
    }

    override fun openUnauthorizedScreen() {
        UnauthorizedActivity.start(
            this,
            false
        )
    }

    override fun showLoanOffers(loanOffers: List<LoanOffersModel>, account: AccountModel?) {
        PreApprovedLoanActivity.start(this, loanOffers, account, true)
    }

    override fun openLoanProlongation() {
        LoanProlongationActivity.start(this)
    }

    override fun showBlockedAmounts() {
        showFragment(BlockedAmountsFragment.create())
    }

    override fun showTransactions() {
        showFragment(TransactionsAndBlockedAmountsFragment.newInstance())
    }

    override fun openCreateUtilityTemplate() {
        CreateUtilityTemplateActivity.start(this, null)
    }

    override fun openMobileTemplateDetails() {
        // Request code 1005 pairs with the onActivityResult branch that then opens
        // MobileTemplatesActivity with withMobilePayment.
        MobileTemplateDetailsActivity.start(this, null, 1005)
    }

    /**
     * Fills the drawer header. The avatar is loaded only when the icon string is non-empty;
     * otherwise the layout's image stays. Tapping the avatar opens settings through the presenter.
     */
    override fun showUserCredentials(userCredentials: UserCredentialsModel) {
        findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).findViewById<TextView>(
            R.id.drawer_full_name
        ).text = userCredentials.fullName
        with(findViewById<NavigationView>(R.id.navigation_view).getHeaderView(0).findViewById<AppCompatImageView>(R.id.ivMenuAvatar)) {
            setOnClickListener { onAvatarClicked(it) }
            if (userCredentials.icon.isNotEmpty()) loadImage(
                userCredentials.icon,
                true
            )
        }
    }

    private fun onAvatarClicked(view: android.view.View) {
        presenter.showSettingsFromAvatar()
    }

    /**
     * Zero makes the count view INVISIBLE, so it keeps its space, and unchecks the indicator
     * badge. Otherwise the background is chosen by digit count: 7 gets the one-digit shape, 42 the
     * two-digit shape, and 150 or 1000 the three-digit shape. A negative count such as -5 also has
     * length 2.
     */
    override fun setNotificationsBadge(count: Int) {
        with(
            (findViewById<NavigationView>(
                R.id.navigation_view
            ).menu.findItem(R.id.nav_notifications).actionView as FrameLayout).getChildAt(0) as TextView
        ) {
            if (count == 0) {
                visibility = android.view.View.INVISIBLE
                badgeDrawable.setChecked(false)
            } else {
                visibility = android.view.View.VISIBLE
                val resId = when (count.toString().length) {
                    1 -> R.drawable.notifications_badge_for_one_number
                    2 -> R.drawable.notifications_badge_for_two_numbers
                    else -> R.drawable.notifications_badge_for_three_numbers
                }
                setBackgroundResource(resId)
                text = count.toString()
                badgeDrawable.setChecked(true)
            }
        }
    }

    override fun showTransfers() {
        // Both navigation bars are marked before the fragment is shown, so they agree even when
        // TransfersFragment is already showing and showFragment does nothing.
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).menu.findItem(R.id.action_transfers).isChecked =
            true
        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(R.id.nav_transfers)
        setLogoVisible(false)
        showFragment(TransfersFragment.newInstance())
    }

    override fun openUtilityTemplates() {
        UtilityTemplatesActivity.start(this)
    }

    override fun openPincode() {
        PincodeActivity.start(this)
    }

    override fun showP2PCards() {
        setLogoVisible(false)
        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(R.id.nav_p2p_cards)
        showFragment(BelbeVoFragment.create())
        // The bar is hidden after showFragment for the same reason as in showNotifications.
        findViewById<BottomNavigationView>(R.id.bottom_navigation_main).visibility =
            android.view.View.GONE
    }

    override fun openAuthorizationEasyMethods() {
        AuthorizationEasyMethodsActivity.startForPinReset(this)
    }

    override fun openAppStore() {
        AppHelper.openAppStore(this, "ge.lb.mobilebank")
    }

    override fun selectOffers() {
        selectNavigationItem(R.id.nav_offers)
    }

    override fun showFaq() {
        setLogoVisible(false)
        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(R.id.nav_questions)
        showFragment(FAQFragment.newInstance())
    }

    override fun openMobileTemplates() {
        MobileTemplatesActivity.start(this)
    }

    override fun showNotification(notification: NotificationModel) {
        MustReadNotificationActivity.start(this, notification)
    }

    override fun showTransferShortcut(iban: String) {
        // The explicit 15 000 ms duration replaces LENGTH_INDEFINITE, so the shortcut closes by
        // itself after 15 seconds.
        val snackbar = Snackbar.make(
            findViewById<CoordinatorLayout>(
                R.id.contentMain
            ), "", Snackbar.LENGTH_INDEFINITE
        ).apply { duration = 15_000 }
        val group = snackbar.view as ViewGroup
        // The built-in text is made invisible and the custom view is inserted at index 0. Zero
        // padding lets the custom view fill the snackbar.
        group.findViewById<TextView>(R.id.snackbar_text).visibility = android.view.View.INVISIBLE
        // Inflated with a null parent, so its root gets default layout params from addView rather
        // than those in its XML.
        val snackView = layoutInflater.inflate(R.layout.transfer_shortcut_snackbar, null)
        snackView.findViewById<TextView>(R.id.tvText).text = iban
        snackView.findViewById<Button>(R.id.btnAction).setOnClickListener { openAccountTemplate(snackbar, iban, it) }
        group.setPadding(0, 0, 0, 0)
        group.addView(snackView, 0)
        snackbar.show()
    }

    private fun openAccountTemplate(snackbar: Snackbar, iban: String, view: android.view.View) {
        snackbar.dismiss()
        // The snackbar is dismissed first, and then template details open for the pasted IBAN.
        AccountTemplateDetailsActivity.start(this, 0, iban = iban)
    }

    override fun getClipboardText(): String {
        return readClipboardText()
    }

    override fun showApproveResult(approveResult: ApproveResultModel) {
        setLogoVisible(false)
        showFragment(TransferResultFragment.newInstance(approveResult))
    }

    override fun showDigipassBlockedMessage() {
        val message = getString(
            R.string.digipass_is_blocked
        )
        showHtmlDialog(
            this,
            message,
            null,
            getString(R.string.error_)
        )
    }

    override fun scheduleRateDialog() {
        // Each call posts one more dialog one second later. Only onDestroy removes the pending
        // ones.
        mainHandler.postDelayed(
            { openRateDialog() }, 1000
        )
    }

    override fun openBlockedAmounts() {
        presenter.showBlockedAmounts()
    }

    override fun showOffers(position: Int?) {
        // Position 7 goes to presenter.loadAccounts instead of the offers fragment. Null and every
        // other position show OffersFragment.
        if (position != 7)
            showFragment(OffersFragment.newInstance())
        else
            presenter.loadAccounts()
    }

    private fun openRateDialog() {
        // The helper receives three button callbacks, and each only forwards to the matching
        // presenter method.
        RateDialogHelper.showRateDialog(this, ::onRateClicked, ::onNeverAskAgainClicked, ::onAskLaterClicked)
    }

    private fun onRateClicked(dialog: DialogInterface, which: Int) {
        presenter.onRateClicked()
    }

    private fun onNeverAskAgainClicked(dialog: DialogInterface, which: Int) {
        presenter.onNeverAskAgainClicked()
    }

    private fun onAskLaterClicked(dialog: DialogInterface, which: Int) {
        presenter.onAskLaterClicked()
    }

    override fun selectTransactions() {
        selectNavigationItem(R.id.nav_transactions)
    }

    override fun isRecreated(): Boolean {
        return hasSavedState
    }

    /**
     * menu_faq shows the FAQ with nav_none checked, so no drawer entry is highlighted; showFaq, by
     * contrast, checks nav_questions. Every other id is handled like a drawer selection.
     */
    override fun openMenuItem(id: Int) {
        if (id == R.id.menu_faq) {
            setLogoVisible(false)
            findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(R.id.nav_none)
            showFragment(FAQFragment.newInstance())
        } else
            selectNavigationItem(id)
    }

    /**
     * This is reached without selectNavigationItem, for example from the avatar. It therefore
     * repeats the drawer close and the padding change itself. Both flags go to the new
     * SettingsFragment only if settings is not already showing.
     */
    override fun showSettings(reloadOnAttach: Boolean, fetchSessionOnAttach: Boolean) {
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(R.id.nav_settings)
        setLogoVisible(false)
        showFragment(SettingsFragment.newInstance(reloadOnAttach, fetchSessionOnAttach))
        setToolbarPadding(false)
    }

    override fun selectHome() {
        selectNavigationItem(R.id.nav_home)
    }

    override fun showMyProducts(productIndex: Int, isAvailable: Boolean) {
        setLogoVisible(false)
        findViewById<NavigationView>(R.id.navigation_view).setCheckedItem(R.id.nav_my_products)
        // If MyProductsFragment is already shown, showFragment ignores this instance, and the
        // requested productIndex is not applied.
        showFragment(MyProductsFragment.create(productIndex, isAvailable))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The transfers screen handles its own results
        val currentFragments = supportFragmentManager.fragments
        // If any attached fragment is a TransfersFragment, it receives the result and the branches
        // below are skipped. Example: a 1005 result that arrives while transfers is showing does
        // not open MobileTemplatesActivity.
        for (fragment in currentFragments) {
            if (fragment is TransfersFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
                return
            }
        }
        // The result intent must carry all four extras; if any is missing, the !! throws.
        if (requestCode == 1853 && resultCode == RESULT_OK) {
            val email = data?.getStringExtra("email_address")
            val address = data?.getStringExtra("address")
            val phoneNumber = data?.getStringExtra("phone_number")
            val isPhoneNumberVerified = data?.getBooleanExtra("is_phone_number_verified", false)
            presenter.updateContactInfo(email!!, address!!, phoneNumber!!, isPhoneNumberVerified!!)
        } else if (requestCode == 1005 && resultCode == RESULT_OK) {
            MobileTemplatesActivity.start(this, withMobilePayment = true)
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            // Request code 1 with RESULT_OK reopens the utility templates with needDownload set.
            UtilityTemplatesActivity.start(this, needDownload = true)
        }
    }

    /**
     * Does nothing without an intent, when not authorized, or with a null session. If the intent
     * has no data string, presenter.handleDeepLink still runs, with whatever path the presenter
     * already holds.
     */
    private fun handleDeepLink(intent: Intent?) {
        if (intent === null) return
        if (!isAuthorized()) return
        if (session !== null) {
            intent.dataString?.let {
                presenter.setDeepLinkRedirectPath(it)
            }
            presenter.handleDeepLink()
        }
    }

    /**
     * The contact item shows only while the presenter has a bank contact. refreshOptionsMenu calls
     * invalidateOptionsMenu so this runs again when that changes.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_contact)?.run {
            isVisible = presenter.getBankContact() !== null
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The contact item always consumes the click and returns true, even if the contact has
        // become null and nothing opens.
        if (item.itemId == R.id.menu_contact) {
            val contact = presenter.getBankContact()
            if (contact !== null)
                BankContactActivity.start(this, contact)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun tintToolbarIcons() {
        val selectedMenuItemColor = ContextCompat.getColor(this, R.color.menu_item_selected)
        // SRC_IN keeps each icon's shape and alpha but paints it entirely in the
        // menu_item_selected colour.
        findViewById<Toolbar>(R.id.toolbar).navigationIcon?.setColorFilter(PorterDuffColorFilter(selectedMenuItemColor, PorterDuff.Mode.SRC_IN))
        findViewById<Toolbar>(R.id.toolbar).overflowIcon?.setColorFilter(PorterDuffColorFilter(selectedMenuItemColor, PorterDuff.Mode.SRC_IN))
    }

    override fun showExchangeRates() {
        showFragment(ExchangeRatesFragment.newInstance())
    }

    private fun setToolbarScrollFlags(enabled: Boolean) {
        // SCROLL with ENTER_ALWAYS lets the toolbar scroll away and come back on any upward
        // scroll; 0 pins it in place.
        val scrollFlags = if (enabled) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS else 0
        val layoutParams = findViewById<Toolbar>(R.id.toolbar).layoutParams as AppBarLayout.LayoutParams
        layoutParams.scrollFlags = scrollFlags
    }

    private fun setToolbarPadding(enabled: Boolean) {
        // Returns early when the state is unchanged, so repeated calls skip the layout pass.
        if (toolbarPaddingEnabled == enabled) return
        toolbarPaddingEnabled = enabled
        val paddingSize = 0
        findViewById<Toolbar>(R.id.toolbar).setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        findViewById<Toolbar>(R.id.toolbar).requestLayout()
    }

    /**
     * The container must be a DrawerLayout and the toolbar a Toolbar, or the casts throw. The two
     * strings are the toggle's accessibility descriptions for the open and close actions.
     */
    class DrawerToggle(activity: MainActivity, container: View, toolbar: View) :
        ActionBarDrawerToggle(activity, container as DrawerLayout, toolbar as Toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
}
