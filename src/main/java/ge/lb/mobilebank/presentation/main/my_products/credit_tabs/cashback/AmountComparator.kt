/*
 * Orders cashback accumulated-amount models by amount, largest first, because it compares the
 * second argument's amount against the first's.
 */
package ge.lb.mobilebank.presentation.main.my_products.credit_tabs.cashback

import ge.lb.mobilebank.data.models.business.cashback.CashbackAccumulatedAmountModel

class AmountComparator :
    Comparator<CashbackAccumulatedAmountModel> {
    override fun compare(
        o1: CashbackAccumulatedAmountModel,
        o2: CashbackAccumulatedAmountModel
    ) =
        o2.amount.compareTo(o1.amount)
}
