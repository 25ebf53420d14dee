/*
 * Loads the agreement HTML once on first attach, rewrites parts of its markup for a narrow screen,
 * and keeps the result so later attaches can show it again without reloading. Confirm runs the
 * loan check: success moves on to loan creation with the returned id and the injected config. An
 * error body that lists errors opens a rejection result built from the first error, and any other
 * error goes to the default handling. Each subscription is registered through addDisposable.
 */
package ge.lb.mobilebank.presentation.main.offers.micro_business_loan.credit_info

import app.feature.base.BasePresenter
import app.loan.CiAgreementUseCase
import app.loan.MicroBusinessLoanCheckUseCase
import ge.lb.mobilebank.data.models.business.ApproveResultModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestCheckResponseModel
import ge.lb.mobilebank.data.models.business.loan.LoanRequestConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import okhttp3.ResponseBody

class CreditInfoPresenter(
    private val getMBLoanCInfoHtmlInteractor: CiAgreementUseCase,
    private val checkMBLoanRequestInteractor: MicroBusinessLoanCheckUseCase,
    private val configModel: LoanRequestConfigModel,
) : BasePresenter<CreditInfoView>() {

    /**
     * Set only when the HTML has loaded; onNextAttach shows it only once it is set.
     */
    private lateinit var displayText: String

    fun updateConfirmEnabled(enabled: Boolean) {
        view?.setConfirmEnabled(enabled)
    }

    fun onConfirmClicked() {
        val disposable = checkMBLoanRequestInteractor()
            .subscribeWith(object : SecureBaseObserver<LoanRequestCheckResponseModel>(view!!) {
                override fun onData(response: LoanRequestCheckResponseModel) {
                    view?.openMBLoan(response.id, configModel)
                }

                override fun handleErrorBody(body: ErrorBody?) {
                    // For example, errors = ["msg"] opens the result screen with "msg" as the
                    // message; a null body or an empty list falls to super.
                    if(body != null && body.errors.count() != 0) {
                        view?.openApproveResult(
                            ApproveResultModel(
                                "100",
                                "consumer_loan_request_scoring_reject",
                                false, "", body.errors[0]
                            )
                        )
                    }
                    else {
                        super.handleErrorBody(body)
                    }
                }
            })

        addDisposable(disposable)
    }

    fun onDownloadClicked() {
        view?.scheduleDownloadWorker()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        val disposable = getMBLoanCInfoHtmlInteractor()
            .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!){
                override fun onData(response: ResponseBody) {
                    // Reads the whole body into one string; the body can only be consumed once.
                    val tempText = response.string()

                    view?.showLoading()

                    // The replacements are plain substring matches on the server's markup, so any
                    // that no longer match leave the text unchanged. For example, "padding: 20px
                    // 50px;" becomes "padding: 10px 10px;", and two heading strings get <br/>
                    // breaks inserted.
                    displayText = tempText.replace("text-align: justify", "text-align: left")
                    displayText = displayText.replace("fnt15 bold text-center mt-100", "fnt15 bold text-center mt-20")
                    displayText = displayText.replace("თანხმობა მონაცემების დამუშავების თაობაზე", "თანხმობა მონაცემების<br/><br/>დამუშავების თაობაზე<br/><br/>")
                    displayText = displayText.replace("Consent on Processing the Data", "Consent on Processing the Data<br/><br/>")
                    displayText = displayText.replace("padding: 20px 50px;", "padding: 10px 10px;")
                    displayText = displayText.replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify")

                    view?.hideLoading()
                    view?.showHtml(displayText)
                }
            })

        addDisposable(disposable)
    }

    override fun onNextAttach() {
        super.onNextAttach()
        // The guard covers an attach that happens before the load finishes, when reading the
        // lateinit would throw.
        if (::displayText.isInitialized) view?.showHtml(displayText)
    }
}
