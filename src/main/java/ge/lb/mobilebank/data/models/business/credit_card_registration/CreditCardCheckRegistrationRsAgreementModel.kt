/*
 * Immutable value holding a nullable code and a nullable operation id.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class CreditCardCheckRegistrationRsAgreementModel(
    val code: String?,
    val operationId: String?
)
