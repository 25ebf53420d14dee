/*
 * Wraps one Double amount in a data class with value-based equality.
 */
package ge.lb.mobilebank.data.models.business.pensions

data class PensionsAmountDataModel(
    val amount: Double
)
