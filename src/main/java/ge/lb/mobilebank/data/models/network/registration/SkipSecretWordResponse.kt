/*
 * Holds an operation identifier, an approval-required flag and an approval type.
 */
package ge.lb.mobilebank.data.models.network.registration

data class SkipSecretWordResponse(val operationId: String,
                                  val requiresApprove: Boolean,
                                  val approveType: String,)
