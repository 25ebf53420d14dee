/*
 * Bundles an operation id with a mutable two-factor code and validation id.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class NewCreditCardConfrimRequest(
    val operationId: String?,
    var twoFactorCode: String?,
    var validationId: String?
)
