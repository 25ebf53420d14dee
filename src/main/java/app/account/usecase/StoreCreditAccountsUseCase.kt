/*
 * Saves the given accounts synchronously through the repository's saveAccounts, the store
 * RefreshAccountsUseCase fills with credit accounts.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel

class StoreCreditAccountsUseCase(
    private val accountRepository: AccountApi
) {

    fun storeCreditAccounts(accounts: List<AccountModel>) {
        accountRepository.saveAccounts(accounts)
    }
}
