package app.runtime

import ge.lb.mobilebank.data.models.business.loan.LoanModel

/**
 * Tie-breaker on startDate in reverse: the later start comes first.
 */
class LoanStartDateComparator(private val comparator: Comparator<LoanModel>) : Comparator<LoanModel> {
    override fun compare(o1: LoanModel, o2: LoanModel): Int {
        val result: Int = comparator.compare(o1, o2)
        // Ties fall back to the start date, latest first
        return if (result == 0) compareValues(o2.startDate, o1.startDate) else result
    }
}
