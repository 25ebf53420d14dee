/*
 * Loads the debit card products the user may order, keeps them for the order step, and turns
 * specific server error codes into view actions. setButtonEnabled(true) is called only from a
 * successful load. openDebitCardForm relies on that when it reads products with !!.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.presenter

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardProducts
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData
import f.a.a.e.a.debitcard.GetDebitCardProducts

class DebitCardInfoPresenter(
    private val getAllowedDebitCardInteractor: GetDebitCardProducts,
    private val debitCardNavigator: DebitCardCallbacks,
) : BasePresenter<DebitCardInfoView>() {

    private var products: DebitCardProducts? = null

    fun loadProducts() {
        val disposable = getAllowedDebitCardInteractor.getDebitCardProducts()
            .subscribeWith(object : SecureBaseObserver<DebitCardProducts>(view!!) {
                override fun onData(response: DebitCardProducts) {
                    products = response
                    this@DebitCardInfoPresenter.view?.setButtonEnabled(enabled = true)
                }

                override fun handleErrorBody(body: ErrorBody?) {
                    if (body != null) {
                        // NewCardNotAllowed opens the refusal dialog. Forbidden shows the first
                        // entry of errors and closes, so it expects at least one entry. Any other
                        // code falls to the default handling.
                        when (body.code) {
                            "NewCardNotAllowed" -> this@DebitCardInfoPresenter.view?.showNewCardNotAllowed()

                            "Forbidden" -> this@DebitCardInfoPresenter.view?.showDialogAndClose(body.errors[0])

                            else -> super.handleErrorBody(body)
                        }
                    } else {
                        this@DebitCardInfoPresenter.view?.showDefaultError()
                    }
                }
            })
        addDisposable(disposable)
    }

    fun openDebitCardForm() {
        debitCardNavigator.onDebitCardOrdered(DebitCardData(allowedProducts = products!!))
    }
}
