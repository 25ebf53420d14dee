/*
 * Sorts accounts by ascending orderIndex, the same order as AccountIndexComparator gives.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.account.AccountModel

class AccountOrderComparator : Comparator<AccountModel> {
    override fun compare(o1: AccountModel, o2: AccountModel): Int {
        return compareValues(o1.orderIndex, o2.orderIndex)
    }
}
