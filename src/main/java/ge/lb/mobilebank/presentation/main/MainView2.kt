package ge.lb.mobilebank.presentation.main

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.loan.LoanOffersModel
import ge.lb.mobilebank.data.models.business.notification.NotificationModel
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel

/**
 * Screen contract the main presenter drives; implementations render each state and report
 * selection and visibility back.
 */
interface MainView2 : BaseView {

    fun showNoUniversalAccountMessage()
    fun showDigipassBlockedMessage()
    fun showBlockedAmounts()
    fun openPincode()
    fun showP2PCards()


    fun showMyProducts(position: Int, active: Boolean)
    fun openUtilityTemplates()
    fun showAtms()
    /**
     * fetchSessionOnAttach defaults to false, so callers passing only reloadOnAttach keep the default.
     */
    fun showSettings(reloadOnAttach: Boolean, fetchSessionOnAttach: Boolean = false)
    fun openDigipass()
    fun showTransfers()
    fun showNotification(notification: NotificationModel)
    /**
     * isPhoneNumberVerified and isEmailVerified are independent flags; every text field must be
     * supplied, even when empty.
     */
    fun openContactInfo(
        userAgent: String,
        accessToken: String,
        locale: String,
        imageUrl: String,
        phoneNumber: String,
        email: String,
        address: String,
        name: String,
        isPhoneNumberVerified: Boolean,
        isEmailVerified: Boolean,
    )


    fun openRemittances()
    fun openAppStore()

    fun openAuthorizationEasyMethods()
    fun openLoanProlongation()


    fun showApproveResult(approveResult:ApproveResultModel)

    fun openMobileTemplates()
    fun selectHome()
    fun showUserCredentials(userCredentials: UserCredentialsModel)
    fun openUnauthorizedScreen()
    fun showAdvPushOffer()

    fun showNotifications()
    fun openCreateUtilityTemplate()
    fun openMobileTemplateDetails()
    fun openUri(path: String)

    /**
     * Lets the presenter read the text currently on the clipboard.
     */
    fun getClipboardText(): String

    fun openBlockedAmounts()
    fun showExchangeRates()
    fun showFaq()

    fun isRecreated(): Boolean
    fun setNotificationsBadge(count: Int)
    fun openMenuItem(id: Int)

    /**
     * Takes a nullable position, so implementations must handle null.
     */
    fun showOffers(position: Int?)
    fun selectTransactions()

    fun refreshOptionsMenu()
    fun selectOffers()
    fun showTransactions()

    fun showLoanOffers(loanOffers: List<LoanOffersModel>,account: AccountModel?)

    fun scheduleRateDialog()

    /**
     * Opens the screen of a drawer item by its id; answers whether the item shows as selected.
     */
    fun selectNavigationItem(itemId: Int): Boolean

    fun selectTransfers()
}
