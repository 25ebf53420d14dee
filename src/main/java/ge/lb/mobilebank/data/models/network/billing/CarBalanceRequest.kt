package ge.lb.mobilebank.data.models.network.billing

import ge.lb.mobilebank.data.models.business.billing.EntryModel

/**
 * Parameters default to null, so a request that has no provider entries can leave them out.
 */
data class CarBalanceRequest(val carId: Int, val providerId: Int, val parameters: List<EntryModel>? = null)
