/*
 * Lists the screens and dialogs the debit card presenter can open; each method is one step or
 * outcome of ordering, renewing or registering a card, and most receive the DebitCardData gathered
 * so far.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.CardModel
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse

interface DebitCardView : BaseView {

    fun showRenewalNotAllowed()

    fun showDebitCardConfirmation(debitCardData: DebitCardData)

    fun showRenewalConfirmation(debitCardData: DebitCardData, card: CardModel, newBankCard: Boolean)

    fun showDebitCardData(debitCardData: DebitCardData)

    /**
     * The presenter calls this only when the renewal check reports more than zero cards to close;
     * numToClose and availableCardsToClose come straight from that response.
     */
    fun showCardsToCloseDialog(
        numToClose: Int,
        availableCardsToClose: List<String>,
        card: CardModel,
        debitCardData: DebitCardData
    )

    fun showRenewalForAccount(accountModel: AccountModel)

    fun showDebitCardOrder(debitCardData: DebitCardData)

    fun showPayrollDebitCard(debitCardData: DebitCardData)

    fun showRegistrationResult(debitCardData: DebitCardData, response: DebitCardRegistrationResponse)

    fun showCardSelectionScreen()

    fun showAccount(accountModel: AccountModel)

    fun showCardRenewal(debitCardData: DebitCardData)

}
