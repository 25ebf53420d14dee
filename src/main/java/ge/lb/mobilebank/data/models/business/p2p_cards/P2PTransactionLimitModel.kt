/*
 * Holds a transaction limit amount with its code; it is not Parcelable.
 */
package ge.lb.mobilebank.data.models.business.p2p_cards

data class P2PTransactionLimitModel(
    val amount: Double,
    val code: String,
)
