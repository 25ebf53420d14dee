/*
 * Holds the details of a mobile payment; autoSendOtp defaults to false when not given.
 */
package ge.lb.mobilebank.data.models.network.billing

data class MobilePaymentCommissionRequest(val phoneNumber: String, val providerId: Int, val accountId: Int,
	val currency: String, val amount: Double, val service: String?, val autoSendOtp: Boolean = false)
