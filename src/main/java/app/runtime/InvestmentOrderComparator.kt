/*
 * Sorts investments by ascending orderIndex, with compareValues placing any null index first.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.investment.InvestmentModel

class InvestmentOrderComparator : Comparator<InvestmentModel> {
    override fun compare(o1: InvestmentModel, o2: InvestmentModel): Int {
        return compareValues(o1.orderIndex, o2.orderIndex)
    }
}
