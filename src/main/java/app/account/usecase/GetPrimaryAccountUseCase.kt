/*
 * Returns the first stored account whose primary flag is true, or null when no account is flagged
 * or the list is empty.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel

class GetPrimaryAccountUseCase(
    private val accountRepository: AccountApi
) {

    fun getPrimaryAccount(): AccountModel? =
        accountRepository.getStoredAccounts().find { it.primary }
}
