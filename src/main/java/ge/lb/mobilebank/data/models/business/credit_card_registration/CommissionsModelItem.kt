/*
 * Plain data class holding a fixed commission and an amount range.
 */
package ge.lb.mobilebank.data.models.business.credit_card_registration

data class CommissionsModelItem(
    val fixedCommission: Int,
    val maxAmount: Int,
    val minAmount: Int
)
