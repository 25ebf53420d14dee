/*
 * Defines the screen contract that TemplateDetailsPresenter drives. It has setters for the title,
 * the currencies and the button and loading states, getters that the presenter reads to check the
 * IBAN and enable submit, and navigation calls made after a save or a transfer. An empty string
 * from a getter is what updateSubmitButton treats as a missing field.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.ReceiverAccountInfoModel
import ge.lb.mobilebank.data.models.business.TemplateModel

interface TemplateDetailsView : BaseView {

    fun setTitle(titleId: Int)

    fun setCurrencies(currencies: List<String>)

    fun setInitialText(text: String)

    fun setContinueEnabled(enabled: Boolean)

    fun getIban(): String?

    fun getCurrency() : String?

    fun setLoading(loading: Boolean)

    fun showProgress()

    fun hideProgress()

    fun templatesNameVisibility(visible: Boolean)

    fun getTemplateName() : String?

    fun setSubmitEnabled(enabled: Boolean)

    fun getReceiverName() : String?

    fun getAmount() : String?

    fun getNote() : String?

    fun isSaveTemplateChecked() : Boolean

    fun showReceiverInfo(model: ReceiverAccountInfoModel)

    fun showReceiverDetails()

    fun startTransfer(templateModel: TemplateModel)

    /**
     * The presenter changes the returned model, setting its id and imageId before it saves or
     * transfers it.
     */
    fun buildTemplateModel(): TemplateModel

    fun fillTemplate(templateModel: TemplateModel)

    fun closeDetails()

    fun openTemplatesPage()

    fun showFileTooLargeAlert()
}
