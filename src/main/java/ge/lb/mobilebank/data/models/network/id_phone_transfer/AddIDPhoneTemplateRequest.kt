/*
 * Value object for a transfer template request; only imageId is a var, so it can be reassigned
 * after construction.
 */
package ge.lb.mobilebank.data.models.network.id_phone_transfer

data class AddIDPhoneTemplateRequest(
    val name: String,
    val receiverNameMask: String,
    var imageId: String?,
    val receiverPhoneNumber: String?,
    val receiverPersonalNumber: String?,
    val receiverIbanMask: String,
    val receiverCurrency: String,
    val receiverAccountHash: String,
    val receiverPhoneCountryCode: String,
)
