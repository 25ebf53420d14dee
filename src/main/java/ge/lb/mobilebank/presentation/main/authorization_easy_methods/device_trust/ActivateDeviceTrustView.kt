/*
 * Declares the callbacks the presenter uses to drive its screen. handleApproval defaults
 * isNewOperation to false, which the Later path relies on.
 */
package ge.lb.mobilebank.presentation.main.authorization_easy_methods.device_trust

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.network.base.ApprovableResponse

interface ActivateDeviceTrustView : BaseView{
    fun closeScreen()
    fun bindTexts()
    fun isCheckboxChecked(): Boolean
    fun handleApproval(response: ApprovableResponse, isNewOperation: Boolean = false)
    fun showMoreInfo()
}
