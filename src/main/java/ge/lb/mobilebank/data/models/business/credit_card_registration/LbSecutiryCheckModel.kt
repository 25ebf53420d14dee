/*
 * Holds two nullable strings: a two-factor type and a validation id.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class LbSecutiryCheckModel(
    val twoFactorType: String?,
    val validationId: String?
)
