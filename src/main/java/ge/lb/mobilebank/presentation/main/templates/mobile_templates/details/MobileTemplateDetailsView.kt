/*
 * Defines what the template details presenter reads from the screen, such as phone number, name
 * and selected operator, and what it tells the screen to show: operators, service information,
 * avatar, title and save state.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates.details

import app.feature.base.BaseView

import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel
import ge.lb.mobilebank.data.models.business.billing.ParameterModel
import ge.lb.mobilebank.data.models.business.billing.ProviderModel

interface MobileTemplateDetailsView : BaseView {
    fun getSelectedProviderId(): Int
    fun showProvider(model: ProviderModel)
    fun setProviderLoading(isLoading: Boolean)
    /**
     * Items are mixed: a string entry comes before the ProviderModel entries.
     */
    fun showProviders(list: List<Any>)
    /**
     * The presenter force-unwraps this in operator lookups, so it must not be null there.
     */
    fun getPhoneNumber(): String?
    fun hideProgress()
    fun showServiceInformation(parameter: ParameterModel)
    fun openAvatarPicker()
    fun getAccountNumber(): String?
    fun close()
    fun clearServiceInformation()
    fun setServiceInfoVisible(visible: Boolean)
    fun isFormValid(): Boolean
    fun isSavable(): Boolean
    fun getName(): String
    fun hasPhoto(): Boolean
    fun openTransfer(template: MobileTemplateModel)
    fun hideProviderLoading()
    fun setButtonsEnabled(b: Boolean)
    fun setSaveEnabled(b: Boolean)

    fun showTemplate(template: MobileTemplateModel)
    fun setTitle(titleId: Int)
    fun showFileTooLargeAlert()
    fun showAvatar(icon: String)
}
