/*
 * Shows exchange rates in an expandable recycler list whose group 0 is treated as a
 * BasicRatesSection and group 1 as an ExtendedRatesSection, with a header row per group and one
 * row per rate. setBasicRates and setExtendedRates replace a section's items and then redraw the
 * whole list. During binding, each child item's class picks its view type, that item class's
 * create builds the matching holder, and the item binds itself into it. Both groups start
 * expanded, and isGroupExpanded reports every group as expanded.
 */
package app.exchange.rates2

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ge.lb.mobilebank.R
import com.thoughtbot.expandablerecyclerview.MultiTypeExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder

class ExchangeRateAdapter(groups: List<com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<out Parcelable>>) :
    MultiTypeExpandableRecyclerViewAdapter<
            ExchangeRateAdapter.HeaderViewHolder,
            com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder>(groups) {

    /**
     * Fixed group positions for the two sections; a groups list in another order fails the casts
     * in the setters with ClassCastException, and one with fewer than two groups fails on the
     * index.
     */
    private var basicGroupIndex = 0
    private val extendedGroupIndex = 1

    init {
        // One entry per group, so the array length of two matches the two section indexes above.
        expandableList.expandedGroupIndexes = booleanArrayOf(true, true)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBasicRates(rates: List<ExchangeRateBasicItem>) {
        (expandableList.groups[basicGroupIndex] as BasicRatesSection).apply {
            // clearLoading() runs on the section before its items are swapped, so it sees the old list.
            clearLoading()
            getItems().clear()
            getItems().addAll(rates)
            // The whole list is refreshed because the number of rows can change with the new
            // rates.
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setExtendedRates(rates: List<ExchangeRateExtendedItem>) {
        (expandableList.groups[extendedGroupIndex] as ExtendedRatesSection).apply {
            // Same sequence as setBasicRates, run against the group at extendedGroupIndex.
            clearLoading()
            getItems().clear()
            getItems().addAll(rates)
            notifyDataSetChanged()
        }
    }

    /**
     * Binds a group header: the title comes from the group's getTitle().
     */
    override fun onBindGroupViewHolder(holder: HeaderViewHolder, groupPosition: Int, group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>) {
        val title: TextView = holder.itemView.findViewById(R.id.rateHeaderTitle)
        title.text = group.getTitle()
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_rate_header, parent, false)
        return HeaderViewHolder(view)
    }

    /**
     * Every group reports as expanded, whatever expandedGroupIndexes holds.
     */
    override fun isGroupExpanded(groupPosition: Int): Boolean = true
    /**
     * Only the two view types declared below are accepted; any new child type has to be added here
     * as well as in getChildViewType and onCreateChildViewHolder.
     */
    override fun isChild(childViewType: Int): Boolean {
        return when (childViewType) {
            VIEW_TYPE_BASIC -> true
            VIEW_TYPE_EXTENDED -> true
            else -> false
        }
    }

    override fun getChildViewType(groupPosition: Int, group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>, childIndex: Int): Int {

        // The view type follows the item's class: an ExchangeRateBasicItem gives 10, an
        // ExchangeRateExtendedItem gives 9, and any other item throws, both here and in
        // onBindChildViewHolder, which calls this.
        val child = group.getItems().get(childIndex)

        return when (child) {
            is ExchangeRateBasicItem -> VIEW_TYPE_BASIC
            is ExchangeRateExtendedItem -> VIEW_TYPE_EXTENDED
            else -> throw IllegalArgumentException("Renderer not exist")
        }
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, childType: Int): com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder {
        return when (childType) {
            // Each item class supplies its own holder factory, so the holder type always follows
            // the view type.
            VIEW_TYPE_BASIC -> ExchangeRateBasicItem.create(parent)
            VIEW_TYPE_EXTENDED -> ExchangeRateExtendedItem.create(parent)
            else -> throw IllegalArgumentException("Renderer VIEW_TYPE not exist")
        }
    }

    /**
     * Child type is recomputed from the item, so the holder cast below matches the holder that onCreateChildViewHolder
     * created for that same type.
     */
    override fun onBindChildViewHolder(
        holder: com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder,
        groupPosition: Int,
        group: com.thoughtbot.expandablerecyclerview.models.ExpandableGroup<*>,
        childIndex: Int
    ) {
        when (getChildViewType(groupPosition, group, childIndex)) {

            VIEW_TYPE_BASIC -> {
                val renderer = group.getItems()
                    .get(childIndex) as ExchangeRateBasicItem
                renderer.bind(holder as ExchangeRateBasicItem.ViewHolder)
            }

            VIEW_TYPE_EXTENDED -> {
                val renderer = group.getItems()
                    .get(childIndex) as ExchangeRateExtendedItem
                renderer.bind(holder as ExchangeRateExtendedItem.ViewHolder)
            }
        }
    }

    /**
     * Holds no view references; onBindGroupViewHolder looks up the title view on every bind.
     */
    class HeaderViewHolder(view: View) :
        GroupViewHolder(view)

    companion object {
        // Child view types
        private const val VIEW_TYPE_EXTENDED = 9
        /**
         * The values only have to differ so that getChildViewType, isChild and
         * onCreateChildViewHolder can tell the two row kinds apart.
         */
        private const val VIEW_TYPE_BASIC = 10
    }
}
