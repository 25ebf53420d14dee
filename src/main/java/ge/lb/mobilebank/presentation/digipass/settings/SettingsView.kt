package ge.lb.mobilebank.presentation.digipass.settings

import app.feature.base.BaseView

interface SettingsView : BaseView {
    fun showFingerprintEnabled(enabled: Boolean)
    /** Whether the bank signs operations with push approvals (digipassType other than TOKEN) or codes only. */
    fun showApprovalType(pushApprovals: Boolean)
    fun confirmRemoval()
    fun close()
}
