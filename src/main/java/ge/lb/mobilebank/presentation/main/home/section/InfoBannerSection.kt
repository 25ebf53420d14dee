/*
 * Expandable group of PensionBannerItem rows under an optional title, adding nothing to
 * SectionBase.
 */
package ge.lb.mobilebank.presentation.main.home.section

import ge.lb.mobilebank.presentation.main.feed.PensionBannerItem

class InfoBannerSection(
    title: String?,
    banners: List<PensionBannerItem>
) : SectionBase<PensionBannerItem>(title, banners) {

}
