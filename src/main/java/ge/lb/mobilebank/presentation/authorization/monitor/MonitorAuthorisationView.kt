/*
 * Callbacks the monitor authorisation presenter uses to show approve methods, PIN entry, messages
 * and errors, and to navigate on after login.
 */
package ge.lb.mobilebank.presentation.authorization.monitor

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.base.ApproveMethods

interface MonitorAuthorisationView : BaseView {
    fun showPinCodeEntry(operationId: String?)
    fun showApproveMethods(methods: List<ApproveMethods>)
    fun showMethodMessage(methodName: String)
    fun showSmsCodeSent(id: String, validationId: String, text: String)
    fun openEasyMethods(transferFlow: Boolean)
    fun openMainScreen(transferFlow: Boolean)
    fun showError(text: String)
}
