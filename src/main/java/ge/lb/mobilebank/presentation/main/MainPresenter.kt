/*
 * Runs the main screen. On first attach it subscribes to must-read notifications, the
 * skipping-offer flag, the bank contact and the session stream, then acts on its launch parameters
 * and starts both template downloads. Most user actions are passed on to the attached view with
 * null-safe calls, so they do nothing while no view is attached. A payment click that arrives
 * before its templates are loaded is stored in pendingAction and run again from the matching
 * download's onComplete. Loan offers need accounts first, and the rate-prompt answers are stored
 * through localDataProvider and read back by showRateDialogIfDue.
 */
package ge.lb.mobilebank.presentation.main

import android.annotation.SuppressLint
import android.net.Uri
import android.text.format.DateUtils
import app.data.local.LocalDataProvider
import app.runtime.RuntimeDataProvider
import app.account.usecase.GetAccountsUseCase
import app.loan.LoanOffersUseCase
import app.loan.ShowSkippingOfferUseCase
import app.notification.usecase.GetNotification
import app.notification.usecase.GetUnreadNotificationCount
import app.interactor.push.SetAdvPushInteractor
import f.a.a.e.a.session.GetUserCredentialsInteractor
import f.a.a.e.a.session.SessionFlowInteractor
import app.billing.payments.DownloadTemplates
import app.billing.payments.SyncTemplates
import transfer.usecase.ReceiverAccountInfoUseCase
import app.user.interactor.ClearUserSessionInteractor
import app.user.interactor.UpdateUserSettingsInteractor
import app.widget.BankContactFetcher
import app.repository.RalriVelService
import app.feature.base.BasePresenter
import com.twilio.auth.TwilioAuth
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.business.user.Session
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.widget.BankContactResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.helper.suggestIbanShortcut
import ge.lb.mobilebank.presentation.main.select_account.AccountUtils
import kotlin.reflect.KFunction

/**
 * The leading constructor values are launch parameters used in onFirstAttach and showOffers.
 * shouldOpenEasyMethods is a var because the easy-methods check clears it once the screen has been
 * shown. The class is the presenter for MainView2 and also implements MainView, whose callbacks
 * forward to the view.
 */
@SuppressLint("CheckResult")
class MainPresenter internal constructor(
    private var shouldOpenEasyMethods: Boolean,
    private val fromSecretWord: Boolean,
    private val resetPincode: Boolean,
    private val approveResult: ApproveResultModel?,
    private val menuItemId: Int,
    private val offerIndex: Int?,
    private val userAgent: String,
    private val getReceiverAccountInfoInteractor: ReceiverAccountInfoUseCase,
    private val getShowSkippingOfferInteractor: ShowSkippingOfferUseCase,
    private val getMustReadNotificationsInteractor: GetNotification,
    private val getUnreadMessageCountInteractor: GetUnreadNotificationCount,
    private val getSessionFlowableInteractor: SessionFlowInteractor,
    private val clearUserDataInteractor: ClearUserSessionInteractor,
    private val getUserInteractor: GetUserCredentialsInteractor,
    private val localDataProvider: LocalDataProvider,
    private val runtimeDataProvider: RuntimeDataProvider,
    private val ralriVelRepository: RalriVelService,
    private val twilioAuth: TwilioAuth,
    private val downloadMobileTemplatesInteractor: SyncTemplates,
    private val downloadUtilityTemplatesInteractor: DownloadTemplates,
    private val getAccountsPerCurrencyFlowableInteractor: GetAccountsUseCase,
    private val getLoanOffersInteractor: LoanOffersUseCase,
    private val updateAdvPushSettingsInteractor: UpdateUserSettingsInteractor,
    private val toggleAdvPushInteractor: SetAdvPushInteractor,
    private val getBankContactInteractor: BankContactFetcher
) : BasePresenter<MainView2>(), MainView {

    // Action to run once the matching templates finish downloading
    private var pendingAction: KFunction<Unit>? = null
    // Set to true only from the mobile download observer's onComplete (or through its public
    // setter). Until then, onMobilePaymentActionClicked defers itself.
    private var mobileTemplatesLoaded = false
    // The bill-payment counterpart of mobileTemplatesLoaded, set from the utility download's
    // onComplete.
    private var utilityTemplatesLoaded = false
    // The last offer list from openOffers, stored even when it is empty.
    private var loanOffers: List<LoanOffersModel>? = null
    // Cached accounts after filterGelAccounts. A null or empty value makes loadAccounts fetch
    // again.
    private var accounts: List<AccountModel>? = null
    // The latest bank contact, exposed through getBankContact. Each update asks the view to
    // refresh its options menu.
    private var bankContact: BankContactResponse? = null

    // Called from onSessionChanged, so it runs again on each session emission until the flag is
    // cleared.
    private fun openAuthorizationEasyMethodsIfNeeded() {
        // Secret-word launches never open the easy-methods screen, even with shouldOpenEasyMethods set.
        if (fromSecretWord) return
        if (shouldOpenEasyMethods) {
            // Reads the view's recreated flag; with no view attached the promo stays pending.
            // The promo is cleared only when the view was not recreated, so it is shown once.
            if (view?.isRecreated() == false) {
                shouldOpenEasyMethods = false
                view?.openAuthorizationEasyMethods()
            }
        }
    }

    override fun setDrawerEnabled(enabled: Boolean) {

    }

    // Used as a method reference in subscribeToBadge, so every unread-count emission updates the
    // badge.
    override fun setBadge(count: Int) {
        view?.setNotificationsBadge(count)

    }

    override fun goToHome() {
        view?.selectHome()
    }

    override fun goToMyProducts(position: Int, selectItem: Boolean) {
        view?.showMyProducts(position, selectItem)
    }


    // Stores the push flag first and then pushes the user settings. Neither result nor error is
    // observed here.
    fun toggleAdvPush(enabled: Boolean){
        toggleAdvPushInteractor.setAdvPush(enabled).subscribe()
        updateAdvPushSettingsInteractor.updateUserSettings().subscribe()
    }

    // Reads the stored token and routes it by prefix. The early returns (empty or unknown page,
    // contact promotion) skip clearDeepLink, so the token stays stored.
    fun handleDeepLink() {
        val token = runtimeProvider.getToken()
        token?.let {
            val uri = Uri.parse(it)
            val host = uri.path
            when {
                // For example, "main?page=x" looks up "x" in QueryBundle.pages(). The lookup key
                // is the query value, not the path.
                it.startsWith("main") -> {
                    val valueQuery = uri.getQueryParameter("page")
                    if (valueQuery.isNullOrEmpty()) return
                    val page = QueryBundle.pages()[valueQuery] ?: return
                    view?.selectNavigationItem(page)
                }
                it.startsWith("promotion/") -> {
                    if (it.contains("contact")) {
                        showUserProfile()
                        return
                    }
                    // Keyed by the URI path, not the whole token; an unmapped path opens the raw
                    // token as a URI.
                    val broadcastType = QueryBundle.promotionPaths()[host]
                    if (broadcastType == null)
                        view?.openUri(it)
                    else
                        view?.selectNavigationItem(broadcastType)
                }
                else -> view?.openUri(it)

            }
            // Reached only after a branch has finished without an early return.
            clearDeepLink()
        }
    }


    fun clearDeepLink() {
        runtimeProvider.setToken(null)
    }

    // Passes an empty string, two nulls, a list holding "GEL" and a list holding 1 to
    // AccountUtils. Its only caller is onAccountsLoaded.
    private fun filterGelAccounts(list: List<AccountModel>): List<AccountModel> {
        return AccountUtils.filterAccountList(list, "", null, null, arrayListOf("GEL"), arrayListOf(1))
    }

    // Drops the last dotted segment and parses the rest, so "4.5.3" becomes 4.5f. Patch releases
    // compare equal, so only a minor or major bump reopens the prompt in showRateDialogIfDue(); a
    // two-digit minor such as "4.10" parses to 4.1 and sorts below 4.5.
    private fun getAppVersion(): Float {
        val roomState = "4.5.3".substringBeforeLast(".")
        return roomState.toFloat()
    }

    // The flag is a string compared to "True", so any other value opens the profile screen, "true"
    // included. With no session or no credentials, nothing happens.
    private fun checkPhoneVerification() {
        val clazzEnum = runtimeProvider.getSession()?.userCredentials
        clazzEnum?.let { params ->
            if (params.isPhoneNumberVerified != "True")
                showUserProfile()
        }
    }

    private fun onMustReadNotification(notification: NotificationModel) {
        view?.showNotification(notification)
    }

    override fun showLoading() {
        view?.showLoading()
    }

    override fun hideLoading() {
        view?.hideLoading()
    }

    override fun goToOffers(position: Int?) {
        view?.selectOffers()
    }

    private fun onShowSkippingOffer(show: Boolean) {
        if (show)
            view?.openLoanProlongation()
    }

    private fun handleBankContact(response: BankContactResponse) {
        bankContact = response
        view?.refreshOptionsMenu()
    }

    // Every session emission refreshes the displayed credentials before the user check.
    private fun onSessionChanged(session: Session) {
        view?.showUserCredentials(session.userCredentials)
        val savedUser = getUserInteractor.getUserCredentials()
        // Runs the easy-methods check when no user is saved or when the saved user matches this
        // session's subject, so a different user's session skips it.
        if (savedUser == null || savedUser.sub == session.userCredentials.sub)
            openAuthorizationEasyMethodsIfNeeded()

    }

    // Starts the mobile and utility downloads independently and adds both to the disposables.
    // view!! means this must run with a view attached, as it does from onFirstAttach. The loaded
    // flags are set only in onComplete; the empty overrides leave them false after an error.
    private fun downloadTemplates() {
        downloadMobileTemplatesInteractor.syncTemplates()
            .subscribeWith(object : SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(t: Boolean) {
                }

                override fun onError(e: Throwable) {}
                override fun handleGenericError() {}
                override fun handleErrorBody(errorBody: ErrorBody?) {}
                override fun onComplete() {
                    super.onComplete()
                    setMobileTemplatesLoaded(true)
                    // Bound function references compare equal when both the function and the
                    // receiver match. So only a pending mobile click is replayed here, and the
                    // replayed call now sees the flag set, opens a screen and clears
                    // pendingAction.
                    if (getPendingAction() == this@MainPresenter::onMobilePaymentActionClicked) {
                        this@MainPresenter.view?.hideLoading()
                        getPendingAction()?.call()
                    }
                }
            }).also { addDisposable(it) }

        downloadUtilityTemplatesInteractor.downloadTemplates()
            .subscribeWith(object : SecureBaseObserver<Boolean>(view!!, false) {
                override fun onData(t: Boolean) {
                }

                override fun onError(e: Throwable) {}
                override fun handleGenericError() {}
                override fun handleErrorBody(errorBody: ErrorBody?) {}
                override fun onComplete() {
                    super.onComplete()
                    setUtilityTemplatesLoaded(true)
                    // A pending mobile action is left alone here. It waits for the mobile
                    // download's onComplete.
                    if (this@MainPresenter.getPendingAction() == this@MainPresenter::onBillPaymentActionClicked) {
                        this@MainPresenter.view?.hideLoading()
                        getPendingAction()?.call()
                    }
                }
            }).also { addDisposable(it) }
    }

    fun getBankContact(): BankContactResponse? = bankContact

    // The four subscriptions are registered before any view navigation. The steps after them run
    // in a fixed order: approve result or menu item, then pincode, the push offer, the template
    // downloads, the phone check and finally settings.
    override fun onFirstAttach() {
        getMustReadNotificationsInteractor.getNotification()
            .subscribe { it -> onMustReadNotification(it) }
            .also { addDisposable(it) }

        getShowSkippingOfferInteractor()
            .subscribe { it -> onShowSkippingOffer(it) }
            .also { addDisposable(it) }

        getBankContactInteractor.fetchBankContact()
            .subscribe { it -> handleBankContact(it) }
            .also { addDisposable(it) }

        // This subscription is added to the disposables, so it is disposed with the
        // others.
        getSessionFlowableInteractor.observeSession()
            .subscribe { onSessionChanged(it) }
            .also { addDisposable(it) }

        // menuItemId is used only when there is no approve result to show.
        if (approveResult != null) {
            view?.showApproveResult(approveResult)
        } else {
            view?.openMenuItem(menuItemId)
        }

        if (fromSecretWord) {
            view?.openPincode()
        }

        val clickable = runtimeDataProvider.getUserSettings().wasPushAddsIntroduced
        // Null and false are treated alike: the push offer is shown until the intro flag is
        // explicitly true.
        if (clickable == null || clickable == false)
            view?.showAdvPushOffer()


        // Must stay after the view calls above and needs the view attached, because
        // downloadTemplates dereferences it with view!!.
        downloadTemplates()
        checkPhoneVerification()

        if (resetPincode) {
            view?.showSettings(false)
        }
    }

    fun getLoanOffers(): List<LoanOffersModel>? = loanOffers

    fun setLoanOffers(list: List<LoanOffersModel>) {
        loanOffers = list
    }

    fun getAccounts(): List<AccountModel>? = accounts

    // Needs an attached view because of view!!. It is reached from loadAccounts directly or after
    // the accounts arrive.
    private fun openOffers() {
        getLoanOffersInteractor.getLoanOffers()
            .subscribeWith(object : SecureBaseObserver<List<LoanOffersModel>>(view!!) {
                override fun onData(response: List<LoanOffersModel>) {
                    setLoanOffers(response)
                    // An empty offer list is still stored but shows nothing. With no accounts the
                    // no-universal-account message is shown; otherwise the first primary account, or null if
                    // none is primary, is preselected.
                    if (response.isNotEmpty()) {
                        if (getAccounts().isNullOrEmpty())
                            this@MainPresenter.view?.showNoUniversalAccountMessage()
                        else
                            getLoanOffers()?.run {
                                // For example, with accounts [A (not primary), B (primary)] the
                                // offers open with B preselected; with no primary account, null is
                                // passed. The getAccounts() list is non-empty at this point
                                // because of the check above.
                                getAccounts()?.filter { it.primary }.let {
                                    if (!it.isNullOrEmpty())
                                        this@MainPresenter.view?.showLoanOffers(this, it[0])
                                    else
                                        this@MainPresenter.view?.showLoanOffers(this, null)
                                }

                            }
                    }
                }
            }).also { addDisposable(it) }
    }

    // On a cache hit, offers open at once. On a miss, the account stream is subscribed and
    // onAccountsLoaded opens the offers after the first useful emission.
    fun loadAccounts() {
        if (accounts.isNullOrEmpty()) {
            getAccountsPerCurrencyFlowableInteractor.getAccounts()
                .subscribe { list -> onAccountsLoaded(list) }
                .also { addDisposable(it) }
        } else openOffers()
    }

    // The guard ignores emissions after a non-empty list has been cached, so offers are not
    // reopened. If filtering yields an empty list, accounts becomes empty and the next emission is
    // processed again.
    private fun onAccountsLoaded(list: List<AccountModel>) {
        if (accounts.isNullOrEmpty()) {
            val filtered = filterGelAccounts(list)
            accounts = filtered
            openOffers()
        }
    }

    override fun goToBlockedAmounts() {
        view?.openBlockedAmounts()
    }

    override fun goToP2PCards() {
        showP2PCards()
    }

    fun showOffers() {
        view?.showOffers(offerIndex)
    }

    // Prompt state 2 pairs with the stored time. DateUtils.isToday compares calendar days, so "ask
    // later" at 23:59 lets the dialog return one minute later, after midnight.
    fun onAskLaterClicked() {
        localDataProvider.setPromptState(2)
        localDataProvider.setPromptShownTime(System.currentTimeMillis())
    }

    fun showBlockedAmounts() {
        view?.showBlockedAmounts()
    }

    fun updateContactInfo(email: String, address: String, phoneNumber: String, phoneVerified: Boolean) {
        runtimeDataProvider.storeCredentials(email, address, phoneNumber, phoneVerified)
    }

    // A true isPassEnabled() shows the blocked message instead of opening the screen.
    fun checkRalriVel() {
        if (ralriVelRepository.isPassEnabled())
            view?.showDigipassBlockedMessage()
        else view?.openDigipass()
    }

    fun showFaq() {
        view?.showFaq()
    }


    fun selectHome() {
        view?.selectHome()
    }

    // Clears the stored session before the view leaves for the unauthorized screen.
    fun logout() {
        clearUserDataInteractor.clearUserSession()
        view?.openUnauthorizedScreen()
    }


    fun showSettingsFromAvatar() {
        view?.showSettings(true)
    }

    // Once loaded, an empty template list opens openMobileTemplates and a non-empty one opens the
    // details screen. Before loading, the loading indicator stays up until the mobile download
    // completes and replays this method. A later bill click replaces the stored action.
    fun onMobilePaymentActionClicked() {
        if (mobileTemplatesLoaded) {
            val templates = runtimeProvider.getMobileTemplateList()
            if (templates.isNullOrEmpty())
                view?.openMobileTemplates()
            else
                view?.openMobileTemplateDetails()
            setPendingAction(null)
        } else {
            view?.showLoading()
            pendingAction = this::onMobilePaymentActionClicked
        }
    }

    // Stores state 3 with the parsed version, for example 4.5. showRateDialogIfDue then returns
    // only for a version that parses higher.
    fun onNeverAskAgainClicked() {
        localDataProvider.setPromptState(3)
        localDataProvider.setPromptVersion(getAppVersion())
    }

    fun showNotifications() {
        view?.showNotifications()
    }

    fun showP2PCards() {
        view?.showP2PCards()
    }

    fun showExchangeRates() {
        view?.showExchangeRates()
    }

    fun openRemittances() {
        view?.openRemittances()
    }

    // view!! requires an attached view. Each call adds another unread-count subscription to the
    // disposables. The current clipboard text and localDataProvider are passed to
    // suggestIbanShortcut.
    fun subscribeToBadge() {
        val unreadDisposable = getUnreadMessageCountInteractor.getUnreadNotificationCount().subscribe(this::setBadge)
        addDisposable(unreadDisposable)
        suggestIbanShortcut(view!!.getClipboardText(), localDataProvider)
    }

    fun showSettings() {
        view?.showSettings(false)
    }

    fun showTransactions() {
        view?.showTransactions()
    }

    fun selectTransfers() {
        view?.selectTransfers()
    }

    fun showTransfers() {
        view?.showTransfers()
    }

    // Mirrors onMobilePaymentActionClicked for utility templates. An empty list opens template
    // creation and a non-empty list opens the template list.
    fun onBillPaymentActionClicked() {
        if (utilityTemplatesLoaded) {
            val templates = runtimeProvider.getUtilityTemplateList()
            if (templates.isNullOrEmpty())
                view?.openCreateUtilityTemplate()
            else
                view?.openUtilityTemplates()
            setPendingAction(null)
        } else {
            view?.showLoading()
            pendingAction = this::onBillPaymentActionClicked
        }
    }

    // State 1 follows the same version rule as state 3. The version is recorded before the store
    // opens.
    fun onRateClicked() {
        localDataProvider.setPromptState(1)
        localDataProvider.setPromptVersion(getAppVersion())
        view?.openAppStore()
    }

    // The displayed name follows the stored language: English or Georgian first and last names,
    // and an empty string for any other language. token!! requires the session to carry an access
    // token whenever credentials exist. Both verified flags are true only for the exact string
    // "True".
    private fun showUserProfile() {
        val userSession = runtimeProvider.getSession()
        userSession?.userCredentials?.let {
            val token = runtimeProvider.getSession()?.accessToken
            val language = localDataProvider.getLanguage()
            val personalName = when (language) {
                Lang.ENGLISH.type -> "${it.firstNameEn} ${it.lastNameEn}"
                Lang.GEORGIAN.type -> "${it.firstNameKa} ${it.lastNameKa}"
                else -> ""
            }
            view?.openContactInfo(userAgent, token!!,
                language, it.icon, it.phoneNumber, it.email,
                it.address, personalName, it.isPhoneNumberVerified == "True",
                it.isEmailVerified == "True")
        }
    }


    override fun goToTransactions() {
        view?.selectTransactions()
    }

    // State 0 schedules the dialog on every call, and any state other than 0 to 3 never does. The
    // version check uses the same parse as getAppVersion, so 4.5 stored against 4.5 gives false.
    override fun showRateDialogIfDue() {
        val promptState = localDataProvider.getPromptState()
        val shownTime = localDataProvider.getPromptShownTime()
        val storedVersion = localDataProvider.getPromptVersion()
        // State 2 waits a day; states 1 and 3 wait for a newer app version
        val shouldShow = when (promptState) {
            0 -> true
            1, 3 -> getAppVersion() > storedVersion
            2 -> !DateUtils.isToday(shownTime)
            else -> false
        }
        if (shouldShow)
            view?.scheduleRateDialog()
    }

    fun showAtms() {
        view?.showAtms()
    }

    // Read by both download observers to decide whether a completed download should replay the
    // stored click.
    fun getPendingAction(): KFunction<Unit>? = pendingAction

    fun setPendingAction(action: KFunction<Unit>?) {
        pendingAction = action
    }

    fun setMobileTemplatesLoaded(loaded: Boolean) {
        mobileTemplatesLoaded = loaded
    }

    fun setUtilityTemplatesLoaded(loaded: Boolean) {
        utilityTemplatesLoaded = loaded
    }

    // Delegates directly to TwilioAuth.
    fun isDeviceRegistered() = twilioAuth.isDeviceRegistered()

}
