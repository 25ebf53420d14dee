/*
 * Looks up one credit by IBAN through the credit card service, synchronously and with no scheduler
 * switching, returning the nullable result unchanged.
 */
package app.credit

import app.repository.CreditCardService
import ge.lb.mobilebank.data.models.business.credit.CreditModel

class CreditByIbanFetcher(
        private val creditRepository: CreditCardService
) {

    fun findCreditByIban(iban: String): CreditModel?{
        return creditRepository.findCreditByNumber(iban)
    }

}
