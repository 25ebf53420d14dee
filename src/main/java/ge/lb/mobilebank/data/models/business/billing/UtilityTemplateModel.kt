/*
 * Holds one saved utility-payment template for a provider, with its amount limits, preset amounts,
 * service names, balances and trust details. providerId and parameters are not stored here but are
 * passed on to ProviderBalanceBase.
 */
package ge.lb.mobilebank.data.models.business.billing

import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceBase
import ge.lb.mobilebank.data.models.network.billing.ProviderBalanceResponse

/**
 * balances starts empty, selectedIndex starts at 0 and balanceParameters starts as an empty map
 * unless given. Because they are vars, they can be changed after construction.
 */
class UtilityTemplateModel(
        val id: Int,
        providerId: Int,
        val providerName: String,
        var abonentInfo: String?,
        var amountChangeable: Boolean,
        val maximumAmount: Double?,
        val minimumAmount: Double?,
        var amounts: List<Double>? = null,
        var serviceNames: List<String> = listOf(),
        val providerImageUrl: String,
        var paymentProviderId: Int,
        parameters: Map<String, String>,
        var balances: MutableList<ProviderBalanceResponse> = mutableListOf(),
        var selectedIndex: Int = 0,
        var balanceParameters: Map<String, String> = mapOf(),
        var tags : List<TagModel>,
        val isProviderTrusted: Boolean,
        val trustStatus: Int,
        val trustText: String

) : ProviderBalanceBase(providerId, parameters)
