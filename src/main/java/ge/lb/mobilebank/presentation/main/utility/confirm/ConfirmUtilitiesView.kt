/*
 * Declares the screen contract for confirming utility bill payments. It covers totals with
 * commission, the bills with the provider name, the paying account, loading and button state, and
 * authorization by biometric prompt or PIN, ending in an approval result or success.
 */
package ge.lb.mobilebank.presentation.main.utility.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.UtilityTemplateModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface ConfirmUtilitiesView : AuthMethodListener {
    fun showTotals(totalAmount: Double, commission: Double, grandTotal: Double, currency: String)
    fun showUtilityBills(bills: List<UtilityTemplateModel>, utilityName: String)
    fun showBiometricPrompt(sub: String)
    fun showAccount(accountModel: AccountModel)
    fun showPinCode(shouldAnimate: Boolean = false)
    fun setLoading(show: Boolean)
    fun showApproveResult(approveResultModel: ApproveResultModel)
    fun showSuccess()
    fun setConfirmButtonEnabled(enabled: Boolean)

    fun getPinCode(): String?
}
