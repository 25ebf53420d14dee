/*
 * Holds a provider balance result and passes providerId and parameters up to ProviderBalanceBase;
 * abonentInfo and amount can be changed after construction.
 */
package ge.lb.mobilebank.data.models.network.billing

import com.google.gson.annotations.SerializedName

open class ProviderBalanceResponse(
        @SerializedName(value = "id", alternate = ["templateId"])
        val id: Int?,
        providerId: Int,
        var abonentInfo: String?,
        var amount: Double? = null,
        val amountChangeable: Boolean,
        val serviceName: String?,
        parameters: Map<String, String>
) : ProviderBalanceBase(
        providerId,
        parameters
) {
}
