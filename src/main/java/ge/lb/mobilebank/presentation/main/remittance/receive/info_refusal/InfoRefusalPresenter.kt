/*
 * Loads the refusal agreement for one payment as HTML and gives it to the view after changing its
 * layout to suit a phone screen. The constructor holds the remittance details so that openInfo can
 * pass them unchanged to the info screen. onFirstAttach subscribes to the agreement request and
 * registers that subscription with addDisposable. The response body is read into a string, changed
 * by a chain of literal text replacements and then passed to showAgreement.
 */
package ge.lb.mobilebank.presentation.main.remittance.receive.info_refusal

import app.feature.base.BasePresenter
import app.remittance.usecase.GetRefusalAgreementHtml
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.remittance.RemittanceProviderModel
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import okhttp3.ResponseBody

class InfoRefusalPresenter(
    private val account: AccountModel,
    private val provider: RemittanceProviderModel,
    private val remittanceCode: String,
    private val amount: Double,
    private val currency: String,
    private val paymentId: String,
    private val fee: Double?,
    private val getRemittanceCreditInfoRefusalAgreementInteractor: GetRefusalAgreementHtml
) : BasePresenter<InfoRefusalView>() {

    fun getPaymentId(): String {
        return paymentId
    }

    fun openInfo() {
        view?.openRemittanceInfo(account, provider, remittanceCode, amount, currency, paymentId, fee)
    }

    override fun onFirstAttach() {
        addDisposable(
            getRemittanceCreditInfoRefusalAgreementInteractor.refusalAgreementHtml(paymentId).subscribeWith(object : SecureBaseObserver<ResponseBody>(view!!) {
                override fun onData(response: ResponseBody) {
                    // OkHttp's string() reads the whole body and closes it, so the body can be
                    // read only once, here.
                    var html = response.string()
                    view?.showLoading()
                    // Adapts the agreement markup to the narrow mobile layout
                    html = html.replace("text-align: justify", "text-align: left", false)
                        .replace("fnt15 bold text-center mt-100", "fnt15 bold text-center mt-20", false)
                        .replace("font-size: 15px", "font-size: 13px", false)
                        .replace(
                            "მომხმარებლის უარი მონაცემების საკრედიტო საინფორმაციო ბიუროსთვის",
                            "მომხმარებლის უარი მონაცემების<br/><br/>საკრედიტო საინფორმაციო<br/><br/>ბიუროსთვის",
                            false
                        )
                        .replace(
                            "Customer’s refusal on provision of the data to the Credit Information",
                            "Customer’s refusal on provision<br/><br/>of the data to the Credit Information",
                            false)
                        .replace("padding: 20px 50px;", "padding: 10px 10px;", false)
                        .replace("w-100 p-20 lh-norm text-justify", "w-100 lh-norm text-justify", false)
                    // Each replacement above is an exact, case-sensitive match (ignoreCase is
                    // false). Markup that differs even slightly passes through unchanged rather
                    // than causing an error.
                    view?.hideLoading()
                    // Only the rewritten markup reaches the view; the original response text is
                    // not kept.
                    view?.showAgreement(html)
                }
            })
        )
    }

}
