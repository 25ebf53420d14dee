/*
 * Pairs a loan id with the friendly name to assign to it.
 */
package ge.lb.mobilebank.data.models.business

data class RenameLoanByIdModel(val loanId: String, val friendlyName: String)
