/*
 * Returns the repository's account snapshot synchronously on the caller's thread, without
 * scheduling or filtering.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel

class GetStoredAccountsUseCase(
    private val accountRepository: AccountApi
) {

    fun getStoredAccounts(): List<AccountModel> =
        accountRepository.getAccountsSnapshot()
}
