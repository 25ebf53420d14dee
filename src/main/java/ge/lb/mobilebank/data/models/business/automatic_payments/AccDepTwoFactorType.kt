/*
 * Wraps a single two-factor type string in a data class.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

data class AccDepTwoFactorType(
    val twoFactorType : String
)
