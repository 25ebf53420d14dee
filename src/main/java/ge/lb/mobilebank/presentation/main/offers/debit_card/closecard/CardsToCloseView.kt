/*
 * View contract the closing-cards presenter drives: it renders loaded accounts with the allowed
 * cards and the required count, and toggles submit.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.closecard

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel

interface CardsToCloseView : BaseView {

    fun showAccountsToClose(
        accounts: List<AccountModel>,
        availableCardsToClose: Array<String>,
        cardsToCloseCount: Int,
    )

    fun setSubmitEnabled(enabled: Boolean)
}
