/*
 * Defines what the remittance confirmation presenter needs from its screen: showing details,
 * prompting for approval, biometrics or PIN, toggling confirm and the code field, and reading the
 * code.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface SendRemittanceConfirmView : AuthMethodListener {

    fun showLimitExhausted(details: String)

    fun showRemittance(remittance: SendRemittanceModel)

    fun showServiceName(name: String)

    fun showAccount(account: AccountModel)

    fun showApprovalPrompt(sub: String)

    fun showPinCode(show: Boolean = false)

    fun showApprovalWaiting()

    fun setConfirmEnabled(enabled: Boolean)

    fun setCodeVisible(visible: Boolean)

    /**
     * The presenter treats this as non-null and only checks it for emptiness.
     */
    fun getCode(): String

    fun showResult(result: ApproveResultModel)
}
