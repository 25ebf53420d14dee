/*
 * Response model that keeps only a Long id from the reply.
 */
package ge.lb.mobilebank.data.models.network.deposit

data class DepAccumulativeStOrderResponse(
    val id: Long
)
