package ge.lb.mobilebank.data.models.business.p2p_cards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A card registered for card-to-card transfers: the bank's own cards (lbCard) and cards of other
 * banks. Parcelable, so the card pickers pass it between screens. The flags that the screen
 * changes locally (active, favorite, friendlyName, imageUrl) are vars.
 */
@Parcelize
data class P2PCardModel(
    val id: Long,
    val cardId: String,
    val name: String?,
    val brand: String?,
    val type: String?,
    val maskedPan: String,
    val mask: String,
    val subName: String,
    val subNameWithMask: String?,
    var friendlyName: String?,
    val cardHolderName: String?,
    val expirationDate: Long?,
    val status: String?,
    val statusText: String?,
    var imageUrl: String?,
    var active: Boolean,
    var favorite: Boolean,
    val lbCard: Boolean,
    val needToReplace: Boolean,
    val isAdditonal: Boolean?,
    val isClosingInitialized: Boolean,
    val isUnlimitedRestriction: Boolean,
    val canHaveGooglePay: Boolean?,
    val bankId: Long?,
    val bankName: String?,
    val account: P2PCardAccountModel?
) : Parcelable
