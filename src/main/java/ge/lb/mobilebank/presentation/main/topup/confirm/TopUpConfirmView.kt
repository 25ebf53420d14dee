/*
 * Declares what the top-up confirmation screen must show and report: progress, confirm-button
 * state, top-up details, account, commission, approval result and authentication prompts, plus the
 * entered phone number. It redeclares showError and hideProgress from AuthMethodListener, so one
 * implementation serves both contracts.
 */
package ge.lb.mobilebank.presentation.main.topup.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.billing.TopUpsCommissionResponse
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface TopUpConfirmView: AuthMethodListener {
    fun showProgress(loading: Boolean)
    fun setConfirmEnabled(enabled: Boolean)
    fun showTopupDetails(phoneNumber: String, provider: String, extraInfo: String?)
    fun showAccount(response: AccountModel)
    fun showCommission(response: TopUpsCommissionResponse, currency: String)
    fun showApproveResult(response: ApproveResultModel)
    fun getPhoneNumber(): String
    override fun showError(error: String)
    override fun hideProgress()
    fun showPinCode(show: Boolean = false)
    fun showBiometricPrompt(sub: String)
    fun showRequestSentMessage()
}
