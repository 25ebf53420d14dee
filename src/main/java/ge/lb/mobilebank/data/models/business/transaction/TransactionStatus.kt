/*
 * Lists the two transaction states, completed and pending.
 */
package ge.lb.mobilebank.data.models.business.transaction

enum class  TransactionStatus {
    COMPLETED,  PENDING
}
