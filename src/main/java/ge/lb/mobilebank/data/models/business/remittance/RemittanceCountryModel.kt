/*
 * Describes a country by id, name, nameEn, nameRu and the string codes code2 and code3.
 */
package ge.lb.mobilebank.data.models.business.remittance

data class RemittanceCountryModel(
    val id: Int,
    val name: String,
    val nameEn: String,
    val nameRu: String,
    val code2: String,
    val code3: String
)
