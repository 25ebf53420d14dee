/*
 * Drives the debit card flow: on first attach it opens either the renewal screen for the passed
 * account or card selection, and it forwards each DebitCardCallbacks event it receives to the
 * matching DebitCardView screen. Card selection is the only step with logic of its own: it asks
 * CheckRenewalAllowed whether the card may be renewed, then shows a refusal, a cards-to-close
 * dialog or a confirmation. Views are reached through the nullable view, so calls made while
 * detached are dropped, except that onCardSelection needs an attached view.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card

import f.a.a.e.a.debitcard.CheckRenewalAllowed
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.base.ErrorBody
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRenewalResponse
import ge.lb.mobilebank.presentation.helper.SecureBaseObserver

class DebitCardPresenter(
    private val debitCardRenewalAllowedInteractor: CheckRenewalAllowed,
    private val isRenewal: Boolean,
    private val account: AccountModel?
) : BasePresenter<DebitCardView>(), DebitCardCallbacks {

    /**
     * A null card does nothing and returns null.
     */
    fun selectRenewalCard(card: CardModel?) = card?.let { onCardSelection(it) }

    fun onAccountLoaded(account: AccountModel) {
        view?.showAccount(account)
    }

    override fun onDebitCardDataReady(debitCardData: DebitCardData) {
        view?.showDebitCardData(debitCardData)
    }

    override fun onFirstAttach() {
        super.onFirstAttach()
        if (isRenewal) {
            // A renewal started without an account throws IllegalStateException here.
            view?.showRenewalForAccount(account ?: error("Account model not found"))
        } else {
            view?.showCardSelectionScreen()
        }
    }

    override fun onDebitCardOrdered(debitCardData: DebitCardData) {
        view?.showDebitCardOrder(debitCardData)
    }

    override fun onPayrollDebitCardSelected(debitCardData: DebitCardData) {
        view?.showPayrollDebitCard(debitCardData)
    }

    override fun onRegistrationResponse(debitCardData: DebitCardData, response: DebitCardRegistrationResponse) {
        view?.showRegistrationResult(debitCardData, response)
    }

    override fun onDebitCardRenewed(debitCardData: DebitCardData) {
        view?.showCardRenewal(debitCardData)
    }

    /**
     * The request is registered with addDisposable, and view!! throws if no view is attached when
     * the selection starts.
     */
    override fun onCardSelection(cardModel: CardModel, newBankCard: Boolean) {
        addDisposable(
            debitCardRenewalAllowedInteractor.checkRenewalAllowed(cardModel.id)
                .subscribeWith(object : SecureBaseObserver<DebitCardRenewalResponse>(view!!) {

                    override fun handleErrorBody(errorBody: ErrorBody?) {
                        super.handleErrorBody(errorBody)
                        // A "Forbidden" error body shows its first error and closes the screen;
                        // this reads errors[0], so the body is expected to have at least one
                        // entry.
                        if (errorBody?.code == "Forbidden") {
                            view?.showDialogAndClose(errorBody.errors[0])
                        }
                    }

                    // Examples: if isRenewalAllowed is false, the refusal is shown. If renewal is
                    // allowed and numberOfCardsToClose is 2, the dialog opens with the available
                    // cards. If it is allowed with 0, the flow goes straight to confirmation. Both
                    // allowed branches build the same renewal DebitCardData from newCardProduct
                    // and the card's id.
                    override fun onData(response: DebitCardRenewalResponse) {
                        if (!response.isRenewalAllowed) {
                            view?.showRenewalNotAllowed()
                        } else if (response.numberOfCardsToClose > 0) {
                            view?.showCardsToCloseDialog(
                                response.numberOfCardsToClose,
                                response.availableCardsToClose,
                                cardModel,
                                DebitCardData(
                                    isCardRenewal = true,
                                    selectedCard = response.newCardProduct,
                                    renewCardId = cardModel.id
                                )
                            )
                        } else {
                            val debitCardData = DebitCardData(
                                isCardRenewal = true,
                                selectedCard = response.newCardProduct,
                                renewCardId = cardModel.id
                            )
                            view?.showRenewalConfirmation(debitCardData, cardModel, newBankCard)
                        }
                    }

                })
        )
    }

    override fun onDebitCardSubmitted(debitCardData: DebitCardData) {
        view?.showDebitCardConfirmation(debitCardData)
    }

}
