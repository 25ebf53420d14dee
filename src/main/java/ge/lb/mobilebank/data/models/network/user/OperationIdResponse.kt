/*
 * Wraps a single operation identifier string in a data class with value equality.
 */
package ge.lb.mobilebank.data.models.network.user

data class OperationIdResponse (
    val operationId: String
)
