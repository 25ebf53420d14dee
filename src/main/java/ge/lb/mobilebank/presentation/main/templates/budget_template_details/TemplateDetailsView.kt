/*
 * Contract between the template detail presenter and its screen. Setter and show methods push
 * state to the UI, and the read-only properties expose the current form input that the presenter
 * validates and saves.
 */
package ge.lb.mobilebank.presentation.main.templates.budget_template_details

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.TemplateModel
import ge.lb.mobilebank.data.models.business.transaction.TransactionDetailsModel

interface TemplateDetailsView : BaseView {

    fun setLoading(isLoading: Boolean)

    fun setName(name: String?)

    fun setTaxCode(taxCode: String)

    fun setTreasuryCodeInvalid(isInvalid: Boolean)

    fun setSaveButtonEnabled(enabled: Boolean)

    fun setEditable(editable: Boolean)

    /**
     * The presenter always passes true here after a successful save.
     */
    fun notifySaved(isBudget: Boolean)

    fun finishScreen()

    fun showCreateMode()

    fun showTransactionDetails(transactionDetails: TransactionDetailsModel)

    fun showFileTooLargeAlert()

    fun openTemplatesPage()

    /**
     * Compared by length; the presenter treats exactly 9 characters as complete.
     */
    val treasuryCode: String?

    val amount: String?

    val accountNumber: String?

    val description: String?

    val isLoading: Boolean

    val isBudgetTransfer: Boolean

    val isRecipientSet: Boolean

    val templateModel: TemplateModel?
}
