/*
 * Carries a budget transfer request: sender account, amount, treasury code and description are
 * required, and the other fields default to null or false.
 */
package ge.lb.mobilebank.data.models.network.transfer

data class BudgetTransferRequestModel(
    val senderAccountId: Int,
    val amount: Double,
    val treasuryCode: String,
    val description: String,
    val taxPayerName: String? = null,
    val taxPayerCode: String? = null,
    val isFuture: String? = null,
    val futureDate: String? = null,
    val autoSendOTP: Boolean = false
)
