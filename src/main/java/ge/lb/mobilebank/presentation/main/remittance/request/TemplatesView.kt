/*
 * Contract between TemplatesPresenter and the template screen. The presenter sends filtered lists,
 * errors and navigation to the screen. It reads back the selected template ids and the screen's
 * download state, where null means no download is running.
 */
package ge.lb.mobilebank.presentation.main.remittance.request

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceTemplateModel
import ge.lb.mobilebank.presentation.main.remittance.RemittanceScreenState

interface TemplatesView: BaseView {
    fun showTemplates(templates: List<RemittanceTemplateModel>)

    fun openTransfer(accountModel: AccountModel, selectedTemplate: RemittanceTemplateModel?)

    fun clearSelection()

    fun showSelectedTemplate(template: RemittanceTemplateModel)

    fun showLoadError()

    fun onTemplatesChanged()

    fun getSelectedIds(): List<Int>

    fun getDownloadState(): RemittanceScreenState?
}
