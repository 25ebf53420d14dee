/*
 * Loads the new credit card configuration once, when the presenter is first attached. It keeps the
 * configuration for the activity and shows it on the view. A Forbidden error body makes the view
 * show the first error message and close. It also exposes the stored language, which the activity
 * uses to style its text.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.info

import app.data.local.LocalDataProvider
import app.credit.NewCreditCardConfigUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class CreditCardOfferInfoPresenter(
    private val getNewCreditCardConfigurationIteractor: NewCreditCardConfigUseCase,
    private val localDataProvider: LocalDataProvider
) : BasePresenter<CreditCardOfferInfoView>() {

    /**
     * Null until the load succeeds. The activity's Next button reads it and does nothing while it
     * is null.
     */
    private var config: NewCreditCardConfigModel? = null

    fun getConfig(): NewCreditCardConfigModel? = config

    fun setConfig(config: NewCreditCardConfigModel?) {
        this.config = config
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        addDisposable(
            getNewCreditCardConfigurationIteractor.loadNewCardConfig().subscribeWith(object :
                SecureBaseObserver<NewCreditCardConfigModel>(view!!) {
                override fun onData(response: NewCreditCardConfigModel) {
                    setConfig(response)
                    getConfig()?.let { view?.showConfig(it) }
                }

                override fun handleErrorBody(body: ErrorBody?) {
                    // Default error handling runs first for every error body, including Forbidden.
                    super.handleErrorBody(body)
                    if (body != null && body.code == "Forbidden") {
                        view?.showDialogAndClose(body.errors[0])
                    }
                }
            })
        )
    }

    fun getLanguage(): String{
        return localDataProvider.getLanguage()
    }
}
