/*
 * Declares what the transfer confirmation screen does for its presenter. It shows the transfer,
 * the accounts and the countries, and hands back the entered country and two-factor code. It also
 * switches between the confirm dialog, device confirmation, the limit message and the final
 * approval result.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.CountryModel
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.transfer.TransferResponseModel
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

/**
 * Screen contract for reviewing and confirming a transfer; the chosen authorization method
 * arrives through AuthMethodListener.
 */
interface ConfirmTransferView : AuthMethodListener {
    fun showTransferType(type: String)
    fun showTransfer(response: TransferResponseModel, templateModel: TemplateModel?)
    fun showSenderAccount(account: AccountModel)
    fun showReceiverAccount(account: AccountModel)
    fun showCountries(countries: List<CountryModel>)
    fun showCountryRequired()
    /**
     * Both getters read the user's entries when called, rather than pushing them to the presenter.
     */
    fun getCountryInput(): String
    fun getTwoFactorCode(): String
    fun setConfirmEnabled(enabled: Boolean)
    fun setMethodsVisible(visible: Boolean)
    fun confirmWithSub(sub: String)
    fun showConfirmDialog()
    fun showDeviceConfirmation()
    fun showLimitExhausted(message: String)
    fun showApproveResult(approveResultModel: ApproveResultModel)
}
