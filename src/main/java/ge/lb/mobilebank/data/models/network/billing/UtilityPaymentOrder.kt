/*
 * Describes one payment order: template, amount, provider ids, abonentInfo and string parameters.
 */
package ge.lb.mobilebank.data.models.network.billing

data class UtilityPaymentOrder(
    val templateId: Int,
    val amount: Double,
    val providerId: Int,
    val paymentProviderId: Int,
    val abonentInfo: String,
    val postBalanceParameters: Map<String, String>,
)
