/*
 * Pairs a category id with an IBAN for a category update request.
 */
package ge.lb.mobilebank.data.models.business.cashback

data class UpdateCategoryRequest(
    val categoryId: Int,
    val iban: String
)
