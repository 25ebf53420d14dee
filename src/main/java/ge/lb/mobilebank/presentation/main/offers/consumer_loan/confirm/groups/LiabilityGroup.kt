/*
 * Groups liability rows under one titled header in the confirmation list; it only fixes the item
 * type.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups

import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.LiabilityItem as LiabilityRenderer

class LiabilityGroup(
    title: String?,
    liabilities: MutableList<LiabilityRenderer>
) : LoanBaseGroup<LiabilityRenderer>(title, liabilities)
