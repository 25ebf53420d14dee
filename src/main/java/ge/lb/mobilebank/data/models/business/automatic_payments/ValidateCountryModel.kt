/*
 * Holds whether a document issuer country is required, and the two-factor type.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

data class ValidateCountryModel(
    val needDocumentIssuerCountry: Boolean,
    val twoFactorType: String,
)
