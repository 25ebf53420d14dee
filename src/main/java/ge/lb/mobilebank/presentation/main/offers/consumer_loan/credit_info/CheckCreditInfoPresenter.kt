/*
 * Loads the credit-info agreement on first attach, rewrites parts of its markup and gives it to
 * the view as HTML; later it reacts to the screen's events. On confirm it runs the consumer loan
 * check: a response id leads to the create-loan screen with the injected config model, while an
 * error body with errors leads to an approval result. Every subscription is registered with
 * addDisposable, and both observers take the view as non-null when they subscribe.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.credit_info

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import app.loan.CiAgreementHtmlUseCase
import app.loan.ConsumerLoanCheckUseCase
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import okhttp3.ResponseBody

class CheckCreditInfoPresenter(
        private val getCLoanCInfoHtmlInteractor: CiAgreementHtmlUseCase,
        private val checkConsumerLoanRequestInteractor: ConsumerLoanCheckUseCase,
        private val configModel: LoanRequestConfigModel
) : BasePresenter<CheckCreditInfoView>() {
    fun setConfirmButtonEnabled(enabled: Boolean) {
        view?.setConfirmEnabled(enabled)
    }

    fun onBackRequested() {
        closeView()
    }

    /**
     * The use case is invoked as a function, and its result is subscribed immediately.
     */
    fun onConfirmClicked() {
        addDisposable(checkConsumerLoanRequestInteractor()
                .subscribeWith(object : SecureBaseObserver<LoanRequestCheckResponseModel>(view!!) {
                    override fun onData(response: LoanRequestCheckResponseModel) {
                        view?.navigateToCreateLoan(response.id, configModel)
                    }

                    // Only a non-null body with at least one error is shown as an approval result,
                    // built around the first error; a null body or empty list falls back to the
                    // base handling.
                    override fun handleErrorBody(body: ErrorBody?) {
                        if (body != null && body.errors.size != 0) {
                            view?.showApprovalResult(
                                    ApproveResultModel("100","consumer_loan_request_scoring_reject", false,"",body.errors[0] )
                            )
                        } else {
                            super.handleErrorBody(body)
                        }

                    }
                }))
    }

    fun onDownloadRequested() {
        view?.enqueueDownload()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Runs once per presenter, so the agreement is fetched only on the first attach.
        addDisposable(getCLoanCInfoHtmlInteractor.getCiAgreementHtml()
                .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                    override fun onData(response: ResponseBody) {
                        // string() reads the whole body into memory before any rewriting.
                        val html = response.string()
                        // Loading is shown only around the synchronous string replacements below.
                        view?.showLoading()
                        // Adapt the agreement markup to the narrow mobile web view
                        val source = html.replace("text-align: justify", "text-align: left")
                                .replace("fnt15 bold text-center mt-100", "fnt15 bold text-center mt-20")
                                .replace("თანხმობა მონაცემების დამუშავების თაობაზე", "თანხმობა მონაცემების<br/><br/>დამუშავების თაობაზე<br/><br/>")
                                .replace("Consent on Processing the Data", "Consent on Processing the Data<br/><br/>")
                                .replace("padding: 20px 50px;", "padding: 10px 10px;")
                                .replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify")
                        // Each replace matches an exact literal, so markup that differs from these
                        // strings passes through unchanged.
                        view?.hideLoading()
                        view?.showHtml(source)
                    }
                }))
    }

    private fun closeView() {
        view?.closeScreen()
    }
}
