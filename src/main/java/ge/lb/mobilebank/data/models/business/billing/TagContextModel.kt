/*
 * Groups two compile-time string constants whose values equal their names.
 */
package ge.lb.mobilebank.data.models.business.billing

object TagContextModel {
    const val UTILITY = "UTILITY"
    const val MOBILE = "MOBILE"
}
