package ge.lb.mobilebank.presentation.authorization.login.two_factor

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.base.ApproveMethods

/**
 * Lists the callbacks TwoFactorAuthPresenter makes on its screen: reading the entered PIN,
 * clearing digits, showing SMS waiting or approve-method outcomes, and opening the next screen
 * after a successful login.
 */
interface TwoFactorAuthView : BaseView {
    fun getPinCode(): String

    fun showApproveMethods(
            approveMethods: ArrayList<ApproveMethods>,
            operationId: String,
            rememberMe: Boolean,
            resetPincode: Boolean,
            phoneNumber:String
    )

    fun clearDigits()

    fun showNoApproveMethods()

    fun openAuthorizationEasyMethods(resetPin: Boolean)

    fun showWaitForSms()

    fun openMainActivity(resetPincode: Boolean)
}
