/*
 * Request body carrying an id and a code, both required non-null strings.
 */
package ge.lb.mobilebank.data.models.network.user

data class EasyLoginApproveRequest(
    val id: String,
    val code: String
)
