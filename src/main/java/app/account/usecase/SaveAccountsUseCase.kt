/*
 * Writes the given list synchronously through saveAccountsCache, the store RefreshAccountsUseCase
 * fills with debit and current accounts.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel

class SaveAccountsUseCase(
    private val accountRepository: AccountApi
) {

    fun saveAccounts(accounts: List<AccountModel>) {
        accountRepository.saveAccountsCache(accounts)
    }
}
