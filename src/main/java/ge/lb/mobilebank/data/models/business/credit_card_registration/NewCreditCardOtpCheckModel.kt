/*
 * Immutable holder of five nullable values; callers must handle null in each.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class NewCreditCardOtpCheckModel(
    val id: String?,
    val limit : Int?,
    val otpRequire : Boolean?,
    val phoneNumber : String?,
    val step : Int?
)
