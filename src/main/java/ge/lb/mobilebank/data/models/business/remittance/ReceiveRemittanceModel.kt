/*
 * Groups provider, amount, currency, account, code and an exchange rate that may be null.
 */
package ge.lb.mobilebank.data.models.business.remittance

data class ReceiveRemittanceModel(
    val providerId: Int,
    val amount: Double,
    val currency: String,
    val accountId: Int,
    val code: String,
    val exchangeRate:Double?
)
