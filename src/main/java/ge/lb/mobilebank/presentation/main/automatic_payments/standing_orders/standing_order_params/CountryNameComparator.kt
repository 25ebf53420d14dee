/*
 * Orders CountryModel values alphabetically by their name() using compareValues; the presenter
 * sorts fetched countries with it.
 */
package ge.lb.mobilebank.presentation.main.automatic_payments.standing_orders.standing_order_params

import ge.lb.mobilebank.data.models.business.CountryModel

import java.util.Comparator

class CountryNameComparator : Comparator<CountryModel> {

    override fun compare(o1: CountryModel, o2: CountryModel): Int =
        compareValues(o1.name(), o2.name())
}
