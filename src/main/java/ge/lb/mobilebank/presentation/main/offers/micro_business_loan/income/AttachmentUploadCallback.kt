/*
 * Listens for the result of an attachment upload and, on success, passes the returned string and
 * the picked file's name to the presenter, which stores both and shows the name.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.income

import ge.lb.mobilebank.data.models.business.notification.AttachmentViewModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class AttachmentUploadCallback(
    private val attachmentViewModel: AttachmentViewModel,
    private val presenter: IncomeDetailsPresenter,
    view: IncomeDetailsView
) : SecureBaseObserver<String>(view, true) {

    override fun onData(response: String) {
        val name = attachmentViewModel.name
        presenter.setAttachmentName(name)
        presenter.setUploadedResponse(response)
        presenter.showUploadedName(name)
    }
}
