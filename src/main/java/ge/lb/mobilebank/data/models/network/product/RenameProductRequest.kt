/*
 * Request body naming an account by both IBAN and numeric id, with the new friendly name.
 */
package ge.lb.mobilebank.data.models.network.product

data class RenameProductRequest(
    val iban: String,
    val accountId: Int,
    val friendlyName: String
)
