/*
 * Holds a single operation identifier string, compared by value.
 */
package ge.lb.mobilebank.data.models.network.registration

data class OperationIdRequest(
    val operationId: String
)
