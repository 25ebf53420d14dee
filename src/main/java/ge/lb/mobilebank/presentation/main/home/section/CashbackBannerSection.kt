/*
 * Expandable group of cashback banner items under an optional title, adding no behaviour.
 */
package ge.lb.mobilebank.presentation.main.home.section

import ge.lb.mobilebank.presentation.main.feed.CashbackBannerItem

class CashbackBannerSection(
    title: String?,
    banners: List<CashbackBannerItem>
) : SectionBase<CashbackBannerItem>(title, banners) {

}
