/*
 * Actions the presenter asks of the activity: closing with success, starting a transfer, opening
 * the template list and showing the file-size alert.
 */
package ge.lb.mobilebank.presentation.main.templates.account_template_details.swift_template

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.TemplateModel

interface SwiftTransferView : BaseView {
    fun closeDetails()
    fun startTransfer(templateModel: TemplateModel)
    fun openTemplatesPage()
    fun showFileTooLargeAlert()
}
