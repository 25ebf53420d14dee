/*
 * Drives the consumer-loan consent screen. When first attached, it loads the agreement HTML,
 * adjusts its layout for a phone and hands it to the view. On confirm, it runs the loan request
 * check and opens the OTP screen, the loan summary or a rejection. Both subscriptions go through
 * addDisposable, and the constructor's config model is passed on unchanged.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.consent

import app.loan.ConsumerLoanCheckUseCase
import app.loan.RsAgreementHtmlUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import okhttp3.ResponseBody

class ConsentPresenter(
    private val getCLoanRSHtmlInteractor: RsAgreementHtmlUseCase,
    private val checkConsumerLoanRequestInteractor: ConsumerLoanCheckUseCase,
    private val configModel: LoanRequestConfigModel
) : BasePresenter<ConsentView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        // The observer takes view!!, so this throws if no view is attached when the request is
        // started.
        val o = getCLoanRSHtmlInteractor.getRsAgreementHtml()
        o.subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
            override fun onData(response: ResponseBody) {
                // string() reads the whole body. The replacements below are literal substitutions,
                // so any pattern the server markup no longer contains is simply left as is.
                val html = response.string()
                view?.showLoading()
                // Adapt the server's HTML layout to the mobile screen
                val data = html
                    .replace("text-align: justify", "text-align: left")
                    .replace("h1 mt-100", "h1 mt-20")
                    .replace("fnt15 bold text-center mt-20", "fnt15 bold text-center")
                    .replace(Regex("თანხმობა უფლებამოსილების მინიჭების შესახებ"), "თანხმობა უფლებამოსილების<br/><br/>მინიჭების შესახებ<br/><br/>")
                    .replace(Regex("Consent On Granting the Authority"), "Consent on Granting<br/><br/>the Authority<br/><br/>")
                    .replace("padding: 20px 50px;", "padding: 10px 10px;")
                    .replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify")

                view?.hideLoading()
                view?.showHtml(data)
            }
        }).let { addDisposable(it) }
    }

    fun setLoading(isLoading: Boolean) {
        view?.setLoading(isLoading)
    }

    fun onConfirmClicked() {
        val o = checkConsumerLoanRequestInteractor()
        val observer = object : SecureBaseObserver<LoanRequestCheckResponseModel>(view!!) {
            override fun onData(response: LoanRequestCheckResponseModel) {
                // Comparing with true treats a null flag like false. Only true opens OTP entry
                // with the check's id and phone number.
                if (response.otpRequire == true)
                    view?.openOtpScreen(response.id, response.phoneNumber, configModel)
                else
                    view?.openLoanSummary(configModel)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                // A rejection arrives as an error body, and only its first message is shown,
                // inside a fixed rejection result. A null body or an empty error list falls back
                // to the base observer's handling.
                if (errorBody != null && errorBody.errors.isNotEmpty()) {
                    view?.showRejection(
                        ApproveResultModel(
                            "100",
                            "consumer_loan_request_scoring_reject",
                            false,
                            "",
                            errorBody.errors[0]
                        )
                    )
                } else
                    super.handleErrorBody(errorBody)
            }
        }
        // Each click starts a new check request, registered so the base presenter can dispose it.
        addDisposable(o.subscribeWith(observer))
    }

    fun onCloseClicked() {
        view?.finishScreen()
    }
}
