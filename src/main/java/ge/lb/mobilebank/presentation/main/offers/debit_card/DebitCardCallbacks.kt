/*
 * Declares the events that the steps of the debit card flow report back, each carrying the
 * DebitCardData built so far; DebitCardPresenter implements it and forwards each event to
 * DebitCardView.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card

import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse

interface DebitCardCallbacks {

    fun onDebitCardDataReady(debitCardData: DebitCardData)

    fun onDebitCardOrdered(debitCardData: DebitCardData)

    fun onPayrollDebitCardSelected(debitCardData: DebitCardData)

    fun onRegistrationResponse(debitCardData: DebitCardData, response: DebitCardRegistrationResponse)

    fun onDebitCardRenewed(debitCardData: DebitCardData)

    /**
     * newBankCard defaults to false when a caller omits it.
     */
    fun onCardSelection(cardModel: CardModel, newBankCard: Boolean = false)

    fun onDebitCardSubmitted(debitCardData: DebitCardData)

}
