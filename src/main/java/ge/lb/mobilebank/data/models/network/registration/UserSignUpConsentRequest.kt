/*
 * Holds an operation id and three mutable agreement flags, null until set.
 */
package ge.lb.mobilebank.data.models.network.registration

data class UserSignUpConsentRequest(
    val operationId:String,
    var disclaimerAgreed:Boolean? = null,
    var disclaimerAgreedVerification:Boolean? = null,
    var disclaimerAgreedSecretWord:Boolean? = null,
)
