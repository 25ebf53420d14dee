/*
 * Supplies the contact to the view. It uses the response given at construction, or else fetches
 * one and stores it before calling showContact.
 */
package ge.lb.mobilebank.presentation.main.bank_contact

import app.feature.base.BasePresenter
import app.widget.BankContactFetcher
import ge.lb.mobilebank.data.models.network.widget.BankContactResponse

class BankContactPresenter(
    response: BankContactResponse?,
    private val getBankContactInteractor: BankContactFetcher,
) : BasePresenter<BankContactView>() {

    var response: BankContactResponse? = response
        private set

    override fun onFirstAttach() {
        super.onFirstAttach()
        if (response == null)
            addDisposable(
                getBankContactInteractor.fetchBankContact().subscribe({ it ->
                    response = it;
                    view?.showContact(it) }, { }))
        else view?.showContact(response!!)
    }

    /**
     * Each later attach repeats the same path, so the fetch reruns only while response is still
     * null.
     */
    override fun onNextAttach() {
        onFirstAttach()
    }

}
