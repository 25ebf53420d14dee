/*
 * Holds the two models handed to the agreement screen and passes them on unchanged when the user
 * continues. On first attach, it loads the agreement body and rewrites parts of the markup with
 * plain string replacements. These replacements left-align justified text, shrink margins and
 * padding, and add line breaks around the consent headings. The result then goes to the view.
 * Checkbox and download events are passed straight back to the view.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.credit_info

import app.credit.CreditCardAgreementFetcher
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.CreditCardRegistrationRsAgreementModel
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import okhttp3.ResponseBody

class CreditCardAgreementPresenter constructor(
    private val configModel: CreditCardRegistrationRsAgreementModel,
    private val config: NewCreditCardConfigModel,
    private val getCreditInfoHtmlIteractor: CreditCardAgreementFetcher
) :
    BasePresenter<CreditCardAgreementView>() {
    fun onAgreementCheckedChanged(isChecked: Boolean) {
        view?.setContinueEnabled(isChecked)
    }

    fun onContinueClicked() {
        view?.openCreditCardLimits(configModel, config)
    }

    fun onDownloadClicked() {
        view?.enqueueDownloadWork()
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        // The subscription is registered through addDisposable so it is tied to the presenter. The
        // observer is built with view!!, so a view must be attached at this moment.
        addDisposable(getCreditInfoHtmlIteractor.loadCardAgreement()
            .subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                override fun onData(response: ResponseBody) {
                    // response.string() consumes the body. Each replace needs an exact substring
                    // match and does nothing if the markup differs. For example, only the literal
                    // "padding: 20px 50px;" becomes "padding: 10px 10px;".
                    val html = response.string().replace("text-align: justify", "text-align: left")
                        .replace(
                            "fnt15 bold text-center mt-100",
                            "fnt15 bold text-center mt-20"
                        ).replace(
                            "თანხმობა მონაცემების დამუშავების თაობაზე",
                            "თანხმობა მონაცემების" +
                                    "<br/><br/>დამუშავების თაობაზე<br/><br/>"
                        )
                        .replace(
                            "Consent on Processing the Data",
                            "Consent on Processing the Data<br/><br/>"
                        )
                        .replace("padding: 20px 50px;", "padding: 10px 10px;")
                        .replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify")

                    view?.showLoading()
                    view?.hideLoading()
                    view?.showAgreementHtml(html)
                }

                override fun handleErrorBody(body: ErrorBody?) {
                    super.handleErrorBody(body)
                }
            }))
    }
}
