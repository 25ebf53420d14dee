/*
 * Matches FindPersonResponse minus alreadyRegistered, with username required and only
 * identificationMethod defaulting to null.
 */
package ge.lb.mobilebank.data.models.network.registration

data class FindPersonUsernameResponse(
    val operationId: String,
    val username: String,
    val hasSecretWord: Boolean,
    val identificationMethod: String? = null,
    val phoneNumberVerified: Boolean,
    val hasEligibleCards: Boolean
)
