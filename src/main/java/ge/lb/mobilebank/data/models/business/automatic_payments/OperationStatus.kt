/*
 * String constants for the status values an automatic payment operation can have.
 */
package ge.lb.mobilebank.data.models.business.automatic_payments

object OperationStatus {
    const val ACTIVE = "Active"
    const val NOT_ENOUGH_MONEY = "NotEnoughMoney"
    const val EXPIRED = "Expired"
    const val SUCCESS = "Success"
}
