/*
 * Lists the screen operations CreatePiggyBankDepositPresenter calls: showing the service and
 * chosen account, the loading and empty states, the amount reset, and the result of the account
 * limit check.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.create

import app.feature.base.BaseView
import ge.lb.mobilebank.data.models.business.account.AccountModel

interface TransferShortcutView : BaseView {

    fun showAccount(account: AccountModel)

    fun setAccumulationServiceLoading(loadingEnabled: Boolean, id: Int)

    fun showNoDeposits()

    fun clearAccountError()

    /**
     * Receives the image, name and target amount of the first service returned.
     */
    fun showAccumulationService(image: String, name: String, amountToBeCollected: Double)

    fun hideAccountDetails()

    fun setAmountText(text: String)

    fun showOpenAccountAllowed()

    fun showOpenAccountLimitError()
}
