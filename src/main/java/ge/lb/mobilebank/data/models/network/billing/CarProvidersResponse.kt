/*
 * Groups the car service providers with a list of integer penalty values.
 */
package ge.lb.mobilebank.data.models.network.billing

import ge.lb.mobilebank.data.models.business.billing.ProviderModel
import java.util.ArrayList

data class CarProvidersResponse(val services: ArrayList<ProviderModel>, val penalties: List<Int>)
