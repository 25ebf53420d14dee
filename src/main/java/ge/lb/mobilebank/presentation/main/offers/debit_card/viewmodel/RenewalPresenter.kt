/*
 * Drives the renewal form: it shows the selected card and its first cover image, fills the
 * cardholder name from the session, and on submit passes an updated copy of debitCardData to the
 * navigator. debitCardData is replaced, not mutated, and each session emission stores the latest
 * phone number. The submitted copy therefore carries both that number and the entered name.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.viewmodel

import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.network.debit_card.Base64List
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardCallbacks
import ge.lb.mobilebank.presentation.main.offers.debit_card.DebitCardData
import ge.lb.mobilebank.presentation.main.offers.debit_card.abbreviateFullName
import f.a.a.e.a.debitcard.GetCardImages
import f.a.a.e.a.session.SessionFlowInteractor

class RenewalPresenter(
    private val getCardCoverByIdInteractor: GetCardImages,
    private val getSessionFlowableInteractor: SessionFlowInteractor,
    private val debitCardNavigator: DebitCardCallbacks,
    private var debitCardData: DebitCardData,
) : BasePresenter<RenewalView>() {
    fun loadProductDetails() {
        // Nothing is shown or fetched when no card is selected.
        debitCardData.selectedCard?.let { product ->
            view?.showProductDetails(product)
            val disposable = getCardCoverByIdInteractor.getCardImages(debitCardData.selectedCard!!.coverIds)
                .subscribeWith(object : SecureBaseObserver<List<Base64List>>(view!!, false) {
                    override fun onData(response: List<Base64List>) {
                        // An empty image list yields a null cover.
                        this@RenewalPresenter.view?.showCover(response.firstOrNull()?.cover)
                    }
                })
            addDisposable(disposable)
        }
    }

    fun onRenewClicked() {
        // Null only when no view is attached, in which case nameOnCard is copied as null.
        val userEnteredName = view?.getEnteredName()
        debitCardNavigator.onDebitCardRenewed(debitCardData.copy(nameOnCard = userEnteredName))
    }

    fun updateSubmitState() {
        // Enabled exactly when the entered name has at least one character.
        view?.setButtonEnabled(view?.getEnteredName().isNullOrEmpty().not())
    }

    override fun onFirstAttach() {
        super.onFirstAttach()

        val userObserver = getSessionFlowableInteractor.observeSession()
            .subscribe { session ->
                debitCardData = debitCardData.copy(phoneNumber = session.userCredentials.phoneNumber)
                view?.run {
                    showUserName(session.userCredentials.abbreviateFullName())
                }
            }
        addDisposable(userObserver)
    }
}
