/*
 * Declares what the presenter can ask of its screen: switching the shown step, opening approval
 * details, FAQ or exit, and reporting whether the session is authorized and biometrics can be
 * offered.
 */
package ge.lb.mobilebank.presentation.digipass

import app.feature.base.BaseView
import com.twilio.auth.external.ApprovalRequest

interface RalriVelView : BaseView {
    fun exitToUnauthorized()
    fun openApprovalRequest(approvalRequest: ApprovalRequest, approve: Boolean)
    fun isRalriVelAuthorized(): Boolean
    fun openFaq()
    fun showRegisterFragment()
    fun showDigipassSetup()
    fun showFingerprintRegistration(ragistrationToken: String, phoneNumber: String)
    fun showPinLogin(ragistrationToken: String?, phoneNumber: String?)
    fun showAddUser()
    fun openAuthorizedScreen()
    fun showIntroFragment()
    fun showAuthTextDialog()
    fun canSuggestBiometric(): Boolean

}
