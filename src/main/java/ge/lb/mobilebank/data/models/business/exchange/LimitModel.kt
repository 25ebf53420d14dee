/*
 * Immutable pair of a limit and a discount limit, both required.
 */
package ge.lb.mobilebank.data.models.business.exchange

data class LimitModel(
    val limit: Double,
    val discountLimit: Double
)
