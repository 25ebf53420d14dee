/*
 * Expandable group of credit info items under an optional title.
 */
package ge.lb.mobilebank.presentation.main.home.section

import ge.lb.mobilebank.presentation.main.feed.CreditInfoItem

class CreditInfoSection(
    title: String?,
    banners: List<CreditInfoItem>
) : SectionBase<CreditInfoItem>(title, banners) {

}
