/*
 * Stores isActive as an Int rather than a Boolean, and enforces no range on it.
 */
package ge.lb.mobilebank.data.models.business.pensions

data class PensionsStatusDataModel(
    val isActive: Int
)
