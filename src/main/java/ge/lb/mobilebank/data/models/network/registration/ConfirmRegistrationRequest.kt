/*
 * Bundles an id and a code, while validationId may be null.
 */
package ge.lb.mobilebank.data.models.network.registration

data class ConfirmRegistrationRequest(
    val id: String,
    val code: String,
    val validationId: String?
)
