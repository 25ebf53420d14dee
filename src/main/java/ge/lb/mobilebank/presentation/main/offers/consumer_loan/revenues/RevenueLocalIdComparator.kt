/*
 * Orders revenue entries by ascending local id from getLocalIdOfRevenue, which restores one order
 * after lists of different types are merged.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.revenues

import ge.lb.mobilebank.data.models.business.loan.RevenueModel

class RevenueLocalIdComparator : Comparator<RevenueModel> {
    override fun compare(first: RevenueModel, second: RevenueModel): Int {
        return compareValues(first.getLocalIdOfRevenue(), second.getLocalIdOfRevenue())
    }
}
