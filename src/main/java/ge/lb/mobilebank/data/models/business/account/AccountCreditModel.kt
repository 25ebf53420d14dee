/*
 * Wraps a single credit detail, so callers reach the terms through creditDetail.
 */
package ge.lb.mobilebank.data.models.business.account

data class AccountCreditModel(
    val creditDetail: AccountCreditDetailsModel,
)
