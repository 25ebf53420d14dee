/*
 * Holds one parking entry from a provider, with its end date and car payment data.
 */
package ge.lb.mobilebank.data.models.business.billing

data class ParkingModel(
    val providerId: Int,
    val name: String,
    val providerName: String,
    val imageUrl: String,
    val endDate: Long,
    val description: String?,
    val paymentData: CarBalanceModel
)
