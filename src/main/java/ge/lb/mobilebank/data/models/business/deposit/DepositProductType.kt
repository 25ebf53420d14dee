/*
 * Holds integer codes for three deposit product types as compile-time constants.
 */
package ge.lb.mobilebank.data.models.business.deposit

object DepositProductType {
    const val TERM = 3007
    const val ACCUMULATIVE = 3011
    const val MONEY_BOX = 3022
}
