/*
 * Carries a deposit id together with the new name for it.
 */
package ge.lb.mobilebank.data.models.business

data class RenameDepositRequestModel(val depositId: String, val name: String)
