/*
 * Carries one Boolean, isMember, as a plain data holder with generated equality.
 */
package ge.lb.mobilebank.data.models.business.pensions

data class PensionMemberDataModel(
    val isMember: Boolean
)
