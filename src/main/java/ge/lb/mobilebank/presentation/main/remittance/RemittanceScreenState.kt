package ge.lb.mobilebank.presentation.main.remittance

import app.feature.base.BasePresenter
import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.data.models.business.remittance.SendRemittanceModel

/**
 * RemittanceActivity's state, read by its fragments: the send data (null when receiving), the
 * sender account and template, and whether the templates list is the first screen.
 */
class RemittanceScreenState(
    val account: AccountModel?,
    val template: RemittanceTemplateModel?,
    val sendRemittance: SendRemittanceModel?,
    val isFirstFragment: Boolean,
    val hasToApproveSignature: Boolean
) : BasePresenter<BaseView>() {
    /**
     * True while a templates download is running; the templates screen restarts it on attach.
     */
    var isDownloading: Boolean = false
}
