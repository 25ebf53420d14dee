/*
 * Holds one boolean setting whose key defaults to "wasPensionOfferIntroduced" unless the caller
 * overrides it.
 */
package ge.lb.mobilebank.data.models.business.identity

data class PensionSettingModel(
    val settingBody: Boolean,
    val keyword: String = "wasPensionOfferIntroduced",
)
