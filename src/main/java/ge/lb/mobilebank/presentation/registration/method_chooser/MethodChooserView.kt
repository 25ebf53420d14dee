/*
 * Commands the presenter sends to the chooser screen: title, hiding option groups, content
 * visibility and starting biometric verification.
 */
package ge.lb.mobilebank.presentation.registration.method_chooser

import app.feature.base.BaseView

interface MethodChooserView:BaseView{
    fun showChooseMethodTitle(isPasswordReset: Boolean)
    fun startVerificationActivity(sessionId: String)
    fun hideCardGroup()
    fun hideSecretWordGroup()
    fun setContentVisible(visible:Boolean)
}
