/*
 * Loads the agreement HTML on first attach, rewrites parts of its markup for a small screen,
 * caches the result and sends it to the view. Later attaches only replay the cached text. Confirm
 * runs the check use case. On success it navigates on with the constructor's config; an error body
 * carrying messages becomes a rejection result. Each subscription is registered with
 * addDisposable.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.rs

import app.loan.MicroBusinessLoanCheckUseCase
import app.loan.RsAgreementUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import okhttp3.ResponseBody

class MBLoanCheckPresenter(
    private val getMBLoanRSHtmlInteractor: RsAgreementUseCase,
    private val checkMBLoanRequestInteractor: MicroBusinessLoanCheckUseCase,
    private val configModel: LoanRequestConfigModel
) : BasePresenter<MBLoanCheckView>() {

    /**
     * Assigned only in the HTML request's onData, so reading it before a successful request
     * throws; onNextAttach checks isInitialized first.
     */
    private lateinit var displayText: String

    fun updateConfirmEnabled(enabled: Boolean) {
        view
            ?.setConfirmEnabled(enabled)
    }

    fun onConfirmClicked() {
        checkMBLoanRequestInteractor
            .invoke()
            .subscribeWith(object : SecureBaseObserver<LoanRequestCheckResponseModel>(view!!) {
                override fun onData(response: LoanRequestCheckResponseModel) {
                    view
                        ?.navigateToLoanConfig(configModel)
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {
                    // Only the first error message is shown, inside otherwise fixed values. A null
                    // body or an empty error list falls back to the base handling.
                    if (errorBody != null && errorBody.errors.isNotEmpty())
                        view?.showApproveResult(
                            ApproveResultModel(
                                "100",
                                "consumer_loan_request_scoring_reject",
                                false,
                                "",
                                errorBody.errors[0]
                            )
                        )
                    else super.handleErrorBody(errorBody)
                }
            })
            .let { addDisposable(it) }
    }

    fun onDownloadRequested() {
        view
            ?.enqueueDownload()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        getMBLoanRSHtmlInteractor
            .invoke()
            .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                override fun onData(response: ResponseBody) {
                    // string() reads and consumes the body, so it can be read only this once.
                    val responseBody = response.string()
                    view?.showLoading()
                    // Each replacement needs an exact text match and does nothing if the server
                    // markup differs.
                    displayText = responseBody.replace("text-align: justify", "text-align: left") // align text to left
                    displayText = displayText.replace("h1 mt-100", "h1 mt-20") // reduce starting margin of heading
                    displayText = displayText.replace("fnt15 bold text-center mt-20", "fnt15 bold text-center") // remove starting margin from heading
                    // split the consent title over several lines
                    displayText = displayText.replace(
                        "თანხმობა უფლებამოსილების მინიჭების შესახებ".toRegex(),
                        "თანხმობა უფლებამოსილების<br/><br/>მინიჭების შესახებ<br/><br/>"
                    )
                    // The pattern is compiled with toRegex but has no metacharacters, so it
                    // matches literally, like the Georgian title above.
                    displayText = displayText.replace(
                        "Consent On Granting the Authority".toRegex(),
                        "Consent on Granting<br/><br/>the Authority<br/><br/>"
                    )
                    displayText = displayText.replace("padding: 20px 50px;", "padding: 10px 10px;") // reduce horizontal padding
                    displayText = displayText.replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify") // remove padding

                    view?.hideLoading()
                    view?.showHtml(displayText)
                }

            })
            .let { addDisposable(it) }
    }

    override fun onNextAttach() {
        super.onNextAttach()
        // displayText is set only when the HTML request succeeds, so it is shown only once set.
        if (::displayText.isInitialized)
            view
                ?.showHtml(displayText)
    }
}
