/*
 * Groups two fixed account display flags with one mutable, nullable flag that may be unset.
 */
package ge.lb.mobilebank.data.models.business.identity

data class UserSettingBodyModel(
    val hideZeroBalancedAccounts: Boolean,
    val showMoreAccountsInDashboard: Boolean,
    var wasPushAddsIntroduced: Boolean?,
)
