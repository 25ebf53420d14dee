/*
 * Holds a phone number string tied to a metadata entry through its identifier.
 */
package ge.lb.mobilebank.data.models.business.identity

data class PhoneNumberModel(
    val metaDataId: String,
    val number: String,
)
