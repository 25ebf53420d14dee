/*
 * One currency code paired with its integer position in a priority list.
 */
package ge.lb.mobilebank.data.models.network.account

data class OrderedCurrency(
    val order: Int,
    val currency: String
)
