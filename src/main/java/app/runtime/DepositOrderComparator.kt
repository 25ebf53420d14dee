/*
 * Sorts deposits by ascending orderIndex, and a stable sort keeps equal indexes in input order.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.deposit.DepositModel

class DepositOrderComparator : Comparator<DepositModel> {
    override fun compare(o1: DepositModel, o2: DepositModel): Int {
        return compareValues(o1.orderIndex, o2.orderIndex)
    }
}
