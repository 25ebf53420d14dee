/*
 * Pairs a ProviderBalanceRequest template with an amount and an abonentInfo string.
 */
package ge.lb.mobilebank.data.models.network.billing

data class PenaltyPaymentOrder(
    val template: ProviderBalanceRequest,
    val amount: Double,
    val abonentInfo: String
)
