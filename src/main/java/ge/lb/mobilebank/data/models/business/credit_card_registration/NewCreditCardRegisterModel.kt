/*
 * Immutable holder of three nullable values; none has a default.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class NewCreditCardRegisterModel (
    val operationId: String?,
    val possibleToBeApproved: Boolean?,
    val twoFactorType: String?,
)
