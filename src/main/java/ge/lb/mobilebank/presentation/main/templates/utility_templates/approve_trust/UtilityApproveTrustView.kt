/*
 * Screen contract the approve-trust presenter drives for code entry, biometric or PIN prompts,
 * errors and closing.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust

import app.feature.base.BaseView

interface UtilityApproveTrustView : BaseView {

    fun showApproveData(paymentId: String, validationId: String, twoFactorType: String)

    fun showErrorMessage(message: String)

    fun showTwoFactorError()

    fun showCodeSent(sub: String)

    fun showPinCode(showError: Boolean = false)

    fun hideProgress()

    fun showResendLimitExceeded()

    /**
     * dialogOpened defaults to true; only cancelApprove passes false.
     */
    fun finishApprove(dialogOpened: Boolean = true, biometricEnabled: Boolean)
}
