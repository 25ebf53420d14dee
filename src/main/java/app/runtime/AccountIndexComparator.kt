/*
 * Orders accounts by ascending orderIndex, exactly as AccountOrderComparator does, with
 * compareValues putting any null index first.
 */
package app.runtime

import ge.lb.mobilebank.data.models.business.account.AccountModel

class AccountIndexComparator : Comparator<AccountModel> {
    override fun compare(a: AccountModel, b: AccountModel): Int {
        return compareValues(a.orderIndex, b.orderIndex)
    }
}
