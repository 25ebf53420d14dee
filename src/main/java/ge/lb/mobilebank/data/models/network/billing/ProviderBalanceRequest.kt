/*
 * Adds an optional paymentProviderId and identifier to ProviderBalanceBase; both stay null unless
 * a caller passes them.
 */
package ge.lb.mobilebank.data.models.network.billing

class ProviderBalanceRequest(
    providerId: Int,
    parameters: Map<String, String>,
    val paymentProviderId: Int? = null,
    val identifier: String? = null
) : ProviderBalanceBase(providerId, parameters) {
}
