/*
 * Works as a decorator over another loan comparator. For example,
 * LoanNameComparator(LoanOrderComparator()) sorts by order index first, then by name.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.loan.LoanModel

class LoanNameComparator(private val comparator: Comparator<LoanModel>) : Comparator<LoanModel> {
    override fun compare(o1: LoanModel, o2: LoanModel): Int {
        val result: Int = comparator.compare(o1, o2)
        // Ties fall back to the loan name
        return if (result == 0) compareValues(o1.name, o2.name) else result
    }
}
