/*
 * Presents the agreement screen. On first attach it fetches the agreement HTML, rewrites parts of
 * its markup and passes it to the view. On confirm it fetches the registration agreement and
 * chooses the next screen from otpRequire, forwarding the config it was built with. Both requests
 * use view!! when they subscribe, so a view must be attached at that moment, and both are
 * registered with addDisposable. The checkbox and download actions are plain forwards to the view.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs

import app.credit.CreditCardRegistrationAgreementFetcher
import app.credit.CreditCardRsAgreementHtmlFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import okhttp3.ResponseBody

class RSAgreementPresenter(
    private val config: NewCreditCardConfigModel,
    private val getCreditRSHtmlIterator: CreditCardRsAgreementHtmlFetcher,
    private val checkCreditCardRegistrationRequestIntegrator: CreditCardRegistrationAgreementFetcher
) : BasePresenter<RSAgreementView>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        val htmlRequest = getCreditRSHtmlIterator.loadRsAgreementHtml()
            .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                override fun onData(data: ResponseBody) {
                    // Adjust alignment, spacing and title line breaks of the fetched document
                    val html = data.string()
                        .also { this@RSAgreementPresenter.view?.showLoading() }
                        .replace("text-align: justify", "text-align: left")
                        .replace("h1 mt-100", "h1 mt-20")
                        .replace("fnt15 bold text-center mt-20", "fnt15 bold text-center")
                        .replace(
                            "თანხმობა უფლებამოსილების მინიჭების შესახებ",
                            "თანხმობა უფლებამოსილების<br/><br/>მინიჭების შესახებ<br/><br/>"
                        )
                        .replace(
                            "Consent On Granting the Authority",
                            "Consent on Granting<br/><br/>" +
                                    "the Authority<br/><br/>"
                        )
                        .replace("padding: 20px 50px;", "padding: 10px 10px;")
                        .replace(
                            "w-100 p-20 lh-norm text-justify",
                            "w-100 lh-norm text-justify"
                        )


                    this@RSAgreementPresenter.view?.hideLoading()
                    // Receives the rewritten string, not the raw body.
                    this@RSAgreementPresenter.view?.showAgreementHtml(html)
                }
            })

        // Registers the subscription with the presenter's disposable bookkeeping.
        addDisposable(htmlRequest)
    }

    fun confirmRegistration() {
        val response = checkCreditCardRegistrationRequestIntegrator.loadRegistrationAgreement()
            .subscribeWith(object : SecureBaseObserver<CreditCardRegistrationRsAgreementModel>(view!!) {
                override fun onData(data: CreditCardRegistrationRsAgreementModel) {
                    // When otpRequire is true the SMS confirmation step opens; otherwise the
                    // agreement screen opens directly, with the same response and config in both
                    // cases.
                    if (data.otpRequire)
                        this@RSAgreementPresenter.view?.openRsSmsScreen(data, config)

                    else this@RSAgreementPresenter.view?.openAgreementScreen(data, config)
                }

                // Leaves error handling entirely to SecureBaseObserver.
                override fun handleErrorBody(errorBody: ErrorBody?) {
                    super.handleErrorBody(errorBody)
                }
            })
        addDisposable(response)
    }

    fun setConfirmEnabled(enabled: Boolean) {
        // Safe-call: does nothing when no view is attached.
        view?.setConfirmButtonEnabled(enabled)
    }

    fun requestDownload() {
        // The permission check is done by the activity before this is called.
        view?.startDownloadWorker()
    }

}
