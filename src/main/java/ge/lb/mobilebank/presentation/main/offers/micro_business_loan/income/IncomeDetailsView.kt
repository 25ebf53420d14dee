package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.loan.MBLoanRequestModel
import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel

/**
 * Screen contract that the income presenter drives: the getters return raw nullable text that the
 * presenter parses and checks, and the other calls show messages, fill or clear the form, open the
 * file picker and pass the updated loan model onward.
 */
interface IncomeDetailsView : BaseView {
    fun getAmount(): String?
    fun getOrganization(): String?
    fun getPosition(): String?
    fun getDescription(): String?
    fun getDescriptionText(): String?
    fun showAttachment(attachment: AttachmentViewModel)
    fun setContinueEnabled(isFormComplete: Boolean)
    fun showAttachmentName(inputName: String?)
    fun showFieldsRequired()
    fun displayViews(isVisible: Boolean = false)
    fun clearForm()
    fun navigateNext(model: MBLoanRequestModel)
    fun showAttachmentError(fileName: String?)
    /**
     * The defaults let each revenue type pass only its own fields.
     */
    fun autoFillFields(
        amount: String,
        organization: String? = null,
        position: String? = null,
        description: String? = null,
        attachmentName: String? = null
    )
    fun openAttachmentPicker()
}
