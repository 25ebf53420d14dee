package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.confirm

import ge.lb.mobilebank.data.models.network.transfer.SendCodeResponse
import ge.lb.mobilebank.data.models.network.validation.ValidationSignatureInfoResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

/**
 * Stores the received signature info on the presenter and hands it on together with the code response.
 */
class SignatureInfoCallback(
    private val presenter: MicroLoanApprovalPresenter,
    private val codeResponse: SendCodeResponse,
    view: ConfirmView
) : SecureBaseObserver<List<ValidationSignatureInfoResponse>>(view) {

    override fun onData(response: List<ValidationSignatureInfoResponse>) {
        // The list is stored on the presenter before handing it on, so that later steps can read
        // the same list back from the presenter.
        presenter.validationMethods = response

        val methods = presenter.validationMethods!!
        presenter.handleSignatureMethods(methods, codeResponse)
    }
}
