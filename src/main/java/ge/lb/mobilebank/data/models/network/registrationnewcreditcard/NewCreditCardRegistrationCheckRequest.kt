/*
 * Pairs a code string with an operation id in one request body.
 */
package ge.lb.mobilebank.data.models.network.registrationnewcreditcard

data class NewCreditCardRegistrationCheckRequest(
    val code:String,
    val operationId:String
)
