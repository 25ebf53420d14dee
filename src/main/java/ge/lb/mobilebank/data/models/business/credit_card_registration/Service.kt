/*
 * Groups four nullable Boolean flags in a plain data class with no parcelling.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class Service(
    val canBlock: Boolean?,
    val canChangePin: Boolean?,
    val canRefresh: Boolean?,
    val canReleaseBlock: Boolean?,
)
