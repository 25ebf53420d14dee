package ge.lb.mobilebank.data.models.network.debit_card

/**
 * დებეტური ბარათის რეგისტრაციის მოთხოვნის მონაცემების მოდელი
 */
data class DebitCardRegistrationRequest(
    val cardProductId: Int,
    val isPayrollProduct: Boolean? = null,
    val createNewAccount: Boolean? = null,
    val accountIban: String? = null,
    val cardCoverId: Int,
    val cardDeliveryBranchId: Int,
    val pinDeliveryType: String,
    val nameOnCard: String
)
