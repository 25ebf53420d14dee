/*
 * Looks up accounts synchronously on the caller's thread by passing the given iban to the
 * repository's getAccountsByCustomer.
 */
package app.account.usecase

import app.repository.AccountApi
import ge.lb.mobilebank.data.models.business.account.AccountModel

class GetAccountsByIbanUseCase(
    private val accountRepository: AccountApi
) {

    fun getAccountsByIban(iban: String): List<AccountModel> =
        accountRepository.getAccountsByCustomer(iban)
}
