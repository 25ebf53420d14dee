/*
 * Pairs a numeric id with a name string for a rename request body.
 */
package ge.lb.mobilebank.data.models.network.automatic_payments

data class RenameAutomaticPaymentRequestModel(
    val id: Int,
    val name: String,
)
