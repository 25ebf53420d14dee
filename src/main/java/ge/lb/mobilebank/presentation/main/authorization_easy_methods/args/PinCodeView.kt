/*
 * Declares the callbacks a presenter uses to drive a PIN screen: reading and editing the entered
 * digits, showing loading, status and subtitle text, reporting approval results, and signing an
 * operation id with the PIN.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.args

import android.content.Context
import androidx.annotation.StringRes
import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException

interface PinCodeView : BaseView {
    fun getPinCode(): String
    fun clearPinCode()
    fun setLoading(loading: Boolean = true, message: String? = null)
    fun onApprovalResponse(approved: Boolean, response: ApprovableResponse)
    fun clearPinInput()
    fun appendDigit(key: String)
    fun removeLastDigit()

    /**
     * Both exceptions are declared so Java callers must handle a failed key setup or a missing
     * algorithm.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun signOperation(operationId: String): String
    fun getContext(): Context
    fun showPinInput(show: Boolean = false)
    fun showSubtitle(subtitle: String)
    fun showStatusText(@StringRes textRes: Int)
}
