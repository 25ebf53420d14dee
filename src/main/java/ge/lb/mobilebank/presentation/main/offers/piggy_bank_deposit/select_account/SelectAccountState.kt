/*
 * Lists the stored GEL accounts that have the accumulation service, with boxes pre-checked for the
 * ids passed in. It turns the confirmed check states back into account ids, and the accounts list
 * sets the order both lists share.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.select_account

import app.account.usecase.GetStoredAccountsUseCase
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.account.AccountModel

/**
 * Presenter of SelectMethodAccountActivity. accountIds are the ids chosen before; an id of 0
 * marks all accounts, as in PiggyBankDepositMethodPresenter.
 */
class SelectAccountState(
    private val getAccountsInteractor: GetStoredAccountsUseCase,
    private val accountIds: ArrayList<Int>?
) : BasePresenter<SelectMethodAccountView>() {

    private var accounts: List<AccountModel> = listOf()

    override fun onFirstAttach() {
        // Same accounts as PiggyBankDepositMethodPresenter.loadAccounts offers
        accounts = getAccountsInteractor.getStoredAccounts().filter {
            it.accountServices.any { service -> service.code == "ACCUMULATION_SERVICE_REGISTER" } && it.currency == "GEL"
        }
        val ids = accountIds ?: arrayListOf()
        // Example: ids [0] checks every account, and null or an empty list checks none.
        view?.showAccounts(accounts.map { it.friendlyName }, accounts.map { ids.contains(it.id) || ids.contains(0) })
    }

    fun onConfirmClicked(checked: List<Boolean>) {
        // checked is matched by index, so it needs at least as many entries as accounts. Accounts
        // 7 and 9 with [false, true] return [9].
        view?.finishWithAccounts(ArrayList(accounts.filterIndexed { i, _ -> checked[i] }.map { it.id }))
    }
}
