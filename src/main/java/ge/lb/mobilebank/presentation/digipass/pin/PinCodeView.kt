/*
 * Lists what a PIN screen presenter can ask of its view. It can edit the four digit fields, read
 * the PIN and change the label. It can also show dialogs, create the notification channel and open
 * the approval sheet.
 */
package ge.lb.mobilebank.presentation.digipass.pin

import android.content.DialogInterface
import app.feature.base.BaseView

interface PinCodeView : BaseView {
    fun showLabel(resId: Int)
    fun showBlockedDialog()
    fun clearPinFields()
    fun getPin(): String
    fun createNotificationChannel()
    fun showApprovalSheet()
    fun showErrorDialog(messageId: Int, title: Int, dismissListener: DialogInterface.OnDismissListener)
    fun appendDigit(key: String)
    fun deleteDigit()
}
