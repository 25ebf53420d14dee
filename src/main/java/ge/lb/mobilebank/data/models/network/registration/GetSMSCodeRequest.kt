/*
 * Request model carrying only a single non-null id string.
 */
package ge.lb.mobilebank.data.models.network.registration

data class GetSMSCodeRequest(
    val id: String
)
