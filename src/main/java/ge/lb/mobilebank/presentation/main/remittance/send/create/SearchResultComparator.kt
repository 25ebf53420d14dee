/*
 * Sorts country search results by the natural ordering of their name, the same rule as
 * CountryNameComparator.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create

import ge.lb.mobilebank.data.models.business.remittance.RemittanceCountryModel

class SearchResultComparator : Comparator<RemittanceCountryModel> {
    override fun compare(first: RemittanceCountryModel, second: RemittanceCountryModel): Int {
        return compareValues(first.name, second.name)
    }
}
