/*
 * Describes a credit card entry with its amounts held as Double; a plain data class, not
 * Parcelable.
 */
package ge.lb.mobilebank.data.models.business

data class NewCreditCardItem(
    val name: String,
    val img: String,
    val lastDigits: String,
    val credit: Double,
    val limit: Double,
    val usedLimit: Double,
    val monthlyCommission: Double,
    val cardPrice: Double,
)
