/*
 * Describes a client by id, uri, name, description, logo and platform icon.
 */
package ge.lb.mobilebank.data.models.business.identity

data class ClientModel(
    val id: String,
    val uri: String,
    val description: String,
    val name: String,
    val logoUri: String,
    val platformIconUrl: String
)
