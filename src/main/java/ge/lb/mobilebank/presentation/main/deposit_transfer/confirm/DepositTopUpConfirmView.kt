/*
 * Defines the screen contract the presenter drives: showing parameters and results, toggling
 * confirm and resend, reading the entered code, and switching to the biometric, PIN or
 * validation-wait states, with auth-method callbacks inherited from AuthMethodListener.
 */
package ge.lb.mobilebank.presentation.main.deposit_transfer.confirm

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.deposit.DepositTopUpConfirmParameterModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

interface DepositTopUpConfirmView: AuthMethodListener {

    fun showParameters(depositTopUpParameterModel: DepositTopUpConfirmParameterModel)

    fun setConfirmEnabled(enabled: Boolean)

    fun setResendEnabled(enabled: Boolean)

    fun getCodeText(): String

    fun setCurrencyRate(rate: String)

    fun showApproveResult(approveResult: ApproveResultModel)

    fun showLimitExhausted(error: String)

    fun showValidationWait()

    fun showSubscription(sub: String)

    fun showPinCode(reset: Boolean = false)

}
