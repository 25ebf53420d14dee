/*
 * Current account with its IBAN and name, optional blocked and credit-limit amounts that may be
 * null, and non-null lists of credit limits and cards.
 */
package ge.lb.mobilebank.data.models.business.account

import ge.lb.mobilebank.data.models.business.AmountModel
import ge.lb.mobilebank.data.models.business.CardModel

data class CurrentAccountModel(
    val iban: String,
    val friendlyName: String,
    val blockedAmountInCurrency: AmountModel?,
    val creditLimitInCurrency: AmountModel?,
    val creditLimits: List<AccountCreditModel>,
    val cards: List<CardModel>,
)
