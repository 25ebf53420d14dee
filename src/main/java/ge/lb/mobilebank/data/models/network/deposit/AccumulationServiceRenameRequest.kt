/*
 * Request body pairing a deposit's Int id with the new name to give it.
 */
package ge.lb.mobilebank.data.models.network.deposit

data class AccumulationServiceRenameRequest(val depositId: Int, val name: String)
