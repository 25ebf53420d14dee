/*
 * Reads the repository's local accounts synchronously on the calling thread, with no scheduler
 * switching.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel

class GetCachedAccountsUseCase(
    private val accountRepository: AccountApi
) {

    fun getCachedAccounts(): List<AccountModel> =
        accountRepository.getLocalAccounts()
}
