/*
 * Returns the repository's stored accounts synchronously on whatever thread the caller uses, with
 * no scheduler switching.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel

class GetAllAccountsUseCase(
    private val accountRepository: AccountApi
) {

    fun getAllAccounts(): List<AccountModel> =
        accountRepository.getStoredAccounts()
}
