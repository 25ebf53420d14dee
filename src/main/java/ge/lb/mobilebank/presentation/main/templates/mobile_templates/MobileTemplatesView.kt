/*
 * Contract the presenter drives for rendering lists, tabs, progress, the user icon and navigation.
 * getSelectedIds is the only method the presenter reads from, supplying the ids it sends for
 * deletion.
 */
package ge.lb.mobilebank.presentation.main.templates.mobile_templates

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.MobileTemplateModel

interface MobileTemplatesView : BaseView {
    fun showTemplates(templates: List<MobileTemplateModel>)
    fun selectTab(i: Int)
    fun getSelectedIds(): List<Int>
    fun showIcon(iconPath: String)
    fun openDetails(templateForPayment: MobileTemplateModel? = null)
    fun openTemplatePayment(mobileTemplate: MobileTemplateModel, account: AccountModel)
    fun openTemplateDetails(mobileTemplate: MobileTemplateModel)

    fun showProgress()
    fun hideProgress()
}
