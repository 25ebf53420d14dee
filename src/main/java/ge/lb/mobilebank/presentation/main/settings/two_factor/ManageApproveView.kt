/*
 * Calls the presenter makes on the approval screen to read or reset the code and report outcomes.
 */
package ge.lb.mobilebank.presentation.main.settings.two_factor

import app.feature.base.BaseView

interface ManageApproveView : BaseView {
    fun onApproved()
    fun getCode(): String
    fun clearDigits()
    fun showWaitForSms()
}
