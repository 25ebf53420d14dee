/*
 * Pairs a settings value string with a key that defaults to "accountSettings".
 */
package ge.lb.mobilebank.data.models.business.identity

data class UserSettingModel(
    val settingKey: String = "accountSettings",
    val settingValue: String,
)
