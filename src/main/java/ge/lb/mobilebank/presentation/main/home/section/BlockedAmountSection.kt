/*
 * Expandable group of blocked amount rows under an optional title, with SectionBase's header.
 */
package ge.lb.mobilebank.presentation.main.home.section

import ge.lb.mobilebank.presentation.main.feed.BlockedAmountItem

class BlockedAmountSection(
    title: String?,
    blockedAmounts: List<BlockedAmountItem>
) : SectionBase<BlockedAmountItem>(title, blockedAmounts) {

}
