/*
 * Holds five values that are all nullable and reassignable, so callers can fill them in after the
 * object is built.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

data class P2PAddPanTemplateRequest(
    var description: String?,

    var imageId: String?,

    var name: String?,

    var receiver: String?,

    var temporaryCardId: Long?,
)
