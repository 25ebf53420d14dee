/*
 * Wraps a single session id, which may be null.
 */
package ge.lb.mobilebank.data.models.business.credit

data class RiskCategoryRequest(
    val sessionId: String?,
)
