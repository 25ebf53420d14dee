/*
 * Sorts loans by ascending endDate in natural order, with null dates first.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.loan.LoanModel

class LoanEndDateComparator : Comparator<LoanModel> {
    override fun compare(o1: LoanModel, o2: LoanModel): Int {
        return compareValues(o1.endDate, o2.endDate)
    }
}
