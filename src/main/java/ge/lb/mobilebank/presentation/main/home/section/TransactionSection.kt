/*
 * Expandable group of transaction rows under an optional title, adding nothing to SectionBase.
 */
package ge.lb.mobilebank.presentation.main.home.section

import ge.lb.mobilebank.presentation.main.feed.TransactionItem

class TransactionSection(
    title: String?,
    transactions: List<TransactionItem>
) : SectionBase<TransactionItem>(title, transactions) {

}
