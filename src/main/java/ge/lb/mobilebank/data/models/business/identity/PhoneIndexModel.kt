/*
 * Describes one country's phone entry: its code, number format, sample number and flag emoji.
 */
package ge.lb.mobilebank.data.models.business.identity

data class PhoneIndexModel(
    val id: String,
    val country: String,
    val code: String,
    val format: String,
    val exampleNumber: String,
    val flagEmoji: String,
)
