/*
 * Holds a direct debit add result: a provider id, a success flag and an error message.
 */
package ge.lb.mobilebank.data.models.network.automatic_payments

data class AddDirectDebitResponseModel(
    val basketProviderId: Int,
    val isSucceeded: Boolean,
    val errorMessage: String
)
