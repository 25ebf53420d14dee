/*
 * Lists the calls a confirmation screen offers while a new or updated direct debit or standing
 * order is confirmed: showing the request, the accounts and a utility template, choosing and
 * showing a second-factor method, PIN or biometric input, toggling buttons and loading, and
 * reporting messages by resource id. getAccountIban is the one method that hands data back to the
 * caller. AuthMethodListener's methods come with it.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.confirm

import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateDirectDebitReqModel
import ge.lb.mobilebank.data.models.business.automatic_payments.CreateStandingOrderReqModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface ConfirmAutomaticPaymentView : AuthMethodListener {
    fun showDirectDebitConfirm(request: CreateDirectDebitReqModel)
    fun showStandingOrderConfirm(request: CreateStandingOrderReqModel)
    fun showTwoFactorType(type: String)
    fun showSignatureRequired(required: Boolean, mobile: String)
    fun setButtonsEnabled(enabled: Boolean)
    fun showMessageRes(resId: Int)
    fun showPinInput()
    fun showSignatureDetails(type: String, typeValue: String, amount: String)
    fun setLoadingVisible(visible: Boolean)
    fun showBiometricPrompt(sub: String)
    /**
     * With no argument, visible defaults to false.
     */
    fun showPinCode(visible: Boolean = false)
    fun showReceiverAccount(model: AccountModel)
    fun showSourceAccount(account: AccountModel)
    fun getAccountIban(): String
    fun showStandingOrderUpdate(model: CreateStandingOrderReqModel)
    fun showUtilityTemplate(model: UtilityTemplateModel, code: String)
}
