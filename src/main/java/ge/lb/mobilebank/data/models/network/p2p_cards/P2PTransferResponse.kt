/*
 * Holds a finished card-to-card transfer's amount, commission and both sides, where card numbers
 * may be null but card ids cannot.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class P2PTransferResponse(
    val amount: Double,
    val commission: Double,
    val currency: String,
    val fromCard: String?,
    val fromCardId: String,
    val orderId: String,
    val paymentId: String,
    val toCard: String?,
    val toCardId: String,
    val twoFactorType: String
): Parcelable
