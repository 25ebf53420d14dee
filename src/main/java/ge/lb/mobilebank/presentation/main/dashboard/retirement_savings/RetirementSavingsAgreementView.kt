/*
 * Lists the calls the agreement presenter makes on its screen, extending BaseView with consent,
 * result and download actions.
 */
package ge.lb.mobilebank.presentation.main.dashboard.retirement_savings

import app.feature.base.BaseView

interface RetirementSavingsAgreementView : BaseView {

    fun finishWithSuccess()

    fun showNoMemberError()

    fun showAgreement(replacedText: String)

    fun setConfirmEnabled(enabled: Boolean)

    fun startDownloadWorker()
}
