/*
 * Expandable group of SocialAmountItem rows under an optional title, adding nothing to
 * SectionBase.
 */
package ge.lb.mobilebank.presentation.main.home.section

import ge.lb.mobilebank.presentation.main.feed.SocialAmountItem

class NewsBannerSection(
    title: String?,
    banners: List<SocialAmountItem>
) : SectionBase<SocialAmountItem>(title, banners) {

}
