/*
 * Defines the screen operations the PIN login presenter drives: PIN input editing, sheet and
 * overlay visibility, user info, biometric prompt, approval dialogs, navigation and signing an
 * operation id with the PIN key.
 */
package ge.lb.mobilebank.presentation.authorization.pincode

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.user.UserCredentialsModel
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

interface PincodeLoginView : BaseView {
    fun onBiometricSuccess()
    fun showBiometricPrompt(operationId: String, userId: String)

    fun setBiometricVisible(visible: Boolean)
    fun isGuestSheetExpanded(): Boolean
    fun hideGuestSheet()

    fun appendPinDigit(digit: String)

    fun clearPinInput()
    fun deleteLastPinDigit()

    fun isKeyboardSheetExpanded(): Boolean
    fun showUserInfo(userCredentials: UserCredentialsModel)
    fun showClearLoginDialog()

    fun navigateToHome()
    /**
     * Returns the digits entered so far; the presenter checks them against the stored PIN key.
     */
    fun getPinCode(): String
    fun setKeyboardSheetVisible(visible: Boolean)

    fun showAttemptsExceeded()

    /**
     * operationId is the one the chosen approval method should act on.
     */
    fun showApproveMethodsDialog(approveMethods: ArrayList<ApproveMethods>, operationId: String)
    /**
     * Shown or hidden together with the keyboard sheet on first attach.
     */
    fun setOverlayVisible(visible: Boolean)

    fun showNoApproveMethods()

    /**
     * Returns the given operation id signed with the PIN's key, Base64-encoded; the declared key exceptions
     * reach callers unchecked.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun signOperationWithPin(operationId: String): String
}
