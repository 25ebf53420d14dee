/*
 * Holds a treasury code with its name and an optional validity flag.
 */
package ge.lb.mobilebank.data.models.business

data class TreasuryCodeModel(
    val name: String,
    val code: String,
    val isValid: Boolean?
)
