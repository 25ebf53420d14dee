package ge.lb.mobilebank.presentation.main.id_phone_transfer.confirm_transfer

import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTransferConfirmationResponse
import ge.lb.mobilebank.presentation.helper.AuthMethodListener

/**
 * Confirmation of a transfer by ID or phone number; the authentication callbacks come from
 * AuthMethodListener.
 */
interface ConfirmTransferView : AuthMethodListener {
    /**
     * The confirmation code the user typed.
     */
    fun getTransferId(): String
    fun goBack()
    fun showCodeError(error: String)
    fun showConfirmation(receiverName: String, total: Double, currency: String)
    fun showErrorResult()
    fun setLoading(loading: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    fun showBiometricPrompt(subtitle: String)
    fun showTransferConfirmed(data: IDPhoneTransferConfirmationResponse)
    fun showPinCode(fromBiometric: Boolean = false)
    fun showApproveResult(result: ApproveResultModel)
}
