/*
 * Result model whose username and identificationMethod default to null, while every other field
 * must be supplied.
 */
package ge.lb.mobilebank.data.models.network.registration

data class FindPersonResponse(
    val alreadyRegistered: Boolean,
    val operationId: String,
    val username: String? =null,
    val hasSecretWord: Boolean,
    val identificationMethod: String?=null,
    val phoneNumberVerified: Boolean,
    val hasEligibleCards: Boolean
)
