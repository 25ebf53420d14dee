/*
 * Declares what the account picker screen must do: list accounts, hand back the chosen one, open a
 * product with its payment details, or suggest a primary account.
 */
package ge.lb.mobilebank.presentation.main.select_account

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel
import ge.lb.mobilebank.data.models.business.billing.PenaltyModel
import ge.lb.mobilebank.data.models.business.transfer.TransferAccountModel

/**
 * Screen contract of the account picker, as SelectAccountPresenter drives it.
 */
interface RegisterCreditCardView : BaseView {
    fun showAccounts(products: List<AccountModel>)

    /**
     * Hands the picked account back to whoever opened the picker.
     */
    fun returnSelectedAccount(product: AccountModel)

    fun openSelectedProduct(
        code: String,
        accountModel: AccountModel,
        transferAccountModel: TransferAccountModel?,
        amount: Double?,
        orderIds: ArrayList<Int>?,
        penalties: ArrayList<PenaltyModel>?,
        trusted: Boolean
    )

    fun showPrimaryAccountSuggestion()
}
