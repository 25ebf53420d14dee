/*
 * Expandable group of OffersBannerGroupItem rows under an optional title, adding nothing to
 * SectionBase.
 */
package ge.lb.mobilebank.presentation.main.home.section

import ge.lb.mobilebank.presentation.main.feed.OffersBannerGroupItem

class PromoBannerSection(
    title: String?,
    banners: List<OffersBannerGroupItem>
) : SectionBase<OffersBannerGroupItem>(title, banners) {

}
