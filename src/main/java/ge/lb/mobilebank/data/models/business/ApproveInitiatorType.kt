/*
 * Enumerates ApproveInitiator kinds and defines one constant, UTILITY_TEMPLATE.
 */
package ge.lb.mobilebank.data.models.business

enum class ApproveInitiatorType {
    UTILITY_TEMPLATE,
}
