/*
 * Holds the providerId and a parameters map that can be reassigned; the class is open so the
 * request and response classes extend it.
 */
package ge.lb.mobilebank.data.models.network.billing

open class ProviderBalanceBase(
    val providerId: Int,
    var parameters: Map<String, String>
)
