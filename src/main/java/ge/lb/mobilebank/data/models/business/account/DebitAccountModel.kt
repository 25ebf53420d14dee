/*
 * Holds one debit account as an immutable value: its name, IBAN, visibility flags, amounts and
 * balances in currency, linked account ids, credit limits and cards.
 */
package ge.lb.mobilebank.data.models.business.account

import ge.lb.mobilebank.data.models.business.AmountModel
import ge.lb.mobilebank.data.models.business.BalanceModel
import ge.lb.mobilebank.data.models.business.CardModel

data class DebitAccountModel(
    val friendlyName: String,
    val iban: String,
    val primary: Boolean,
    val hidden: Boolean,
    val blockedAmountInCurrency: AmountModel?,
    val creditLimitInCurrency: AmountModel?,
    val balances: List<BalanceModel>,
    val balanceInCurrency: List<BalanceModel>,
    val accountIds: List<Int>,
    val creditLimits: List<AccountCreditModel>,
    val cards: List<CardModel>
)
