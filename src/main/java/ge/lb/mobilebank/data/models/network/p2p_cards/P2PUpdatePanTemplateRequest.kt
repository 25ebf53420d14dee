/*
 * Request body for a template update; all fields are mutable and default to null, so callers can
 * set only some.
 */
package ge.lb.mobilebank.data.models.network.p2p_cards

data class P2PUpdatePanTemplateRequest(
    var id: Long? = null,
    var imageId: String? = null,
    var name: String? = null,
    var receiver: String? = null
)
