/*
 * Bundles a utility payment account with a penalty order, and autoSendOtp defaults to false.
 */
package ge.lb.mobilebank.data.models.network.billing

data class PenaltyPaymentCommissionRequest(
    val account: UtilityPaymentAccount,
    val order: PenaltyPaymentOrder,
    val autoSendOtp: Boolean = false
)
