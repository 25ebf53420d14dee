/*
 * Holds one name in two forms, nameRu and nameEn, both non-null.
 */
package ge.lb.mobilebank.data.models.network.remittance

data class TranslateNameResponse(
    val nameRu: String,
    val nameEn: String,
)
