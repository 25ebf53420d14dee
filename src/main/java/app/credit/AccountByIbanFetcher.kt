/*
 * Looks up one account by IBAN through the credit card service, returning its nullable result
 * unchanged and synchronously.
 */
package app.credit

import app.repository.CreditCardService
import ge.lb.mobilebank.data.models.business.account.AccountModel

class AccountByIbanFetcher(
        private val creditRepository: CreditCardService
) {

    fun findAccountByIban(iban: String): AccountModel?{
        return creditRepository.findAccountByNumber(iban)
    }

}
