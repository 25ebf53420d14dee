/*
 * Process-wide mutable holder for a loan request operation id, which starts at 0 until something
 * assigns it.
 */
package ge.lb.mobilebank.data.models.business.loan

object OperationIdForRequest {
    var loanRequestOperationId: Long = 0
}
