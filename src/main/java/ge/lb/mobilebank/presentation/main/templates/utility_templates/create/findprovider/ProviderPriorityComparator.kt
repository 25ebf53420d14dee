/*
 * Sorts providers by descending priority, because compareValues receives o2 before o1, so higher
 * priorities come first.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider

import ge.lb.mobilebank.data.models.business.billing.ProviderModel

class ProviderPriorityComparator : Comparator<ProviderModel> {
    override fun compare(o1: ProviderModel, o2: ProviderModel): Int {
        return compareValues(o2.priority, o1.priority)
    }
}
