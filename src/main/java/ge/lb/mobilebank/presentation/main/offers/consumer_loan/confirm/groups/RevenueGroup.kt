/*
 * Holds the revenue rows, to which the adapter appends a total balance row at the end.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.RevenueItem as RevenueRenderer

class RevenueGroup(
    title: String?,
    revenues: MutableList<RevenueRenderer>
) : LoanBaseGroup<RevenueRenderer>(title, revenues)
