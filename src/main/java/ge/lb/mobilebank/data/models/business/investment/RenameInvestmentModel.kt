/*
 * Pairs an investment id with a name, both read-only and compared by value.
 */
package ge.lb.mobilebank.data.models.business.investment

data class RenameInvestmentModel(
    val investmentId: Long,
    val name: String
)
