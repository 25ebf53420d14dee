/*
 * Wraps a list of P2PTransactionLimitModel entries; the type allows the list to be empty but not
 * null.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

import ge.lb.mobilebank.data.models.business.p2p_cards.P2PTransactionLimitModel

data class P2PTransactionLimitsResponse(
    val transactionLimits: List<P2PTransactionLimitModel>
)
