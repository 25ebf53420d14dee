/*
 * Declares what the presenter and TemplateSaveObserver ask of the screen: the template name,
 * detail display, enabling of controls, duplicate warnings, save outcomes and loading state.
 */
package ge.lb.mobilebank.presentation.main.templates.id_phone_transfer_templates.details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.id_phone_transfer.IDPhoneTransferTModel
import ge.lb.mobilebank.data.models.network.id_phone_transfer.IDPhoneTemplateDetailModel

interface IdPhoneTransferTemplateView : BaseView {
    val name: String?

    fun showTemplateDetail(templateDetail: IDPhoneTemplateDetailModel)
    /**
     * The presenter passes true when the action should be turned off.
     */
    fun setSaveEnabled(disabled: Boolean)
    fun setContinueEnabled(disabled: Boolean)
    fun showDuplicateName()
    fun showDuplicatePhone()
    fun showDuplicateAccount()
    fun onSaveOnlySuccess()
    fun showSavedTemplate(template: IDPhoneTransferTModel)
    fun closeScreen()

    fun setLoading(isLoading: Boolean)
}
