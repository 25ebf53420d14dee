/*
 * Base for the confirmation list groups. It holds the rows under a title and builds one header
 * renderer from that title, which the adapter uses to draw the group header.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.groups

import android.os.Parcelable
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import ge.lb.mobilebank.presentation.main.offers.consumer_loan.confirm.renderers.HeaderItem

open class LoanBaseGroup<T : Parcelable>(
    title: String?,
    items: List<T>
) : ExpandableGroup<T>(title, items) {

    /**
     * Created once per group, so each header bind reuses the same title.
     */
    private val headerRenderer: HeaderItem = HeaderItem(title)

    fun bindHeader(vh: HeaderItem.ViewHolder, expanded: Boolean) {
        headerRenderer.bind(vh, expanded)
    }
}
