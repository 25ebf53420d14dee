/*
 * Wraps another loan comparator and breaks its ties by ascending totalLoanAmount. For example,
 * when the primary keys are equal and the amounts are 500 and 100, the loan of 100 comes first.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.loan.LoanModel

class LoanAmountComparator(private val comparator: Comparator<LoanModel>) : Comparator<LoanModel> {
    override fun compare(o1: LoanModel, o2: LoanModel): Int {
        val result: Int = comparator.compare(o1, o2)
        // Ties fall back to the total loan amount
        return if (result == 0) compareValues(o1.totalLoanAmount, o2.totalLoanAmount) else result
    }
}
