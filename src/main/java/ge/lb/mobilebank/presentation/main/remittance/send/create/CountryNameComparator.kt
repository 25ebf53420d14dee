/*
 * Orders remittance countries by the natural ordering of their name, so the presenter can present
 * the country list sorted.
 */
package ge.lb.mobilebank.presentation.main.remittance.send.create

import ge.lb.mobilebank.data.models.business.remittance.RemittanceCountryModel

class CountryNameComparator : Comparator<RemittanceCountryModel> {
    override fun compare(first: RemittanceCountryModel, second: RemittanceCountryModel): Int {
        return compareValues(first.name, second.name)
    }
}
