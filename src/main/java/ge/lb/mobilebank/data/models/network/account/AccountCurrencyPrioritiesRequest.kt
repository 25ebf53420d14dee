/*
 * Request body carrying an IBAN and its ordered list of account currencies.
 */
package ge.lb.mobilebank.data.models.network.account

import java.util.ArrayList

data class AccountCurrencyPrioritiesRequest(
    val iban: String,
    val accountCurrencies: ArrayList<OrderedCurrency>,
)
