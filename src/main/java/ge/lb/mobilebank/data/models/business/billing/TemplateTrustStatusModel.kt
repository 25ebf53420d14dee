/*
 * A plain data holder pairing the isTrust and autoSend flags, with no parcel support.
 */
package ge.lb.mobilebank.data.models.business.billing

data class TemplateTrustStatusModel(
    val isTrust: Boolean,
    val autoSend: Boolean
)
