/*
 * Groups a list of CarBalanceModel entries with an account id; autoSendOTP is false when omitted.
 */
package ge.lb.mobilebank.data.models.network.billing

import ge.lb.mobilebank.data.models.business.billing.CarBalanceModel

data class RegisterCarPaymentsRequest(
    val paymentData: List<CarBalanceModel>,
    val accountId: Int,
    val autoSendOTP: Boolean = false,
)
