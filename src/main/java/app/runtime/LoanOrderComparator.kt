/*
 * Sorts loans by ascending orderIndex, with no tie-break of its own.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.loan.LoanModel

class LoanOrderComparator : Comparator<LoanModel> {
    override fun compare(o1: LoanModel, o2: LoanModel): Int {
        return compareValues(o1.orderIndex, o2.orderIndex)
    }
}
